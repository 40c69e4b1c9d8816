/*
 * Describes a label that can be put on words: an ID, a display name, a colour and a shortcut, with
 * a copy constructor and a shared list of ten shortcut strings. The shortcut has no setter, so it
 * stays fixed once the object is built.
 */
package app.wordindex;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;

public class WordLabel {

    private String labelID = "";
    private String labelName = "";
    private Color labelColor = Color.WHITE;
    private String labelShortcut = "";
    /**
     * Ten entries from the shared string table, built once at class load. The list is public,
     * static and mutable, so a change made by any caller is seen everywhere.
     */
    public static ArrayList LABEL_SHORTCUTS_ARRAYLIST = new ArrayList<String>(Arrays.asList(StringLookup.StringDecoder.decode(1284), StringLookup.StringDecoder.decode(1296), StringLookup.StringDecoder.decode(1304), StringLookup.StringDecoder.decode(1312), StringLookup.StringDecoder.decode(1320), StringLookup.StringDecoder.decode(1328), StringLookup.StringDecoder.decode(1336), StringLookup.StringDecoder.decode(1344), StringLookup.StringDecoder.decode(1352), StringLookup.StringDecoder.decode(1360)));

    public WordLabel(String labelID, String labelName, Color labelColor, String labelShortcut) {
        this.labelID = labelID;
        this.labelName = labelName;
        this.labelColor = labelColor;
        this.labelShortcut = labelShortcut;
    }

    /**
     * Copies the four field values; the same Color object is reused, and java.awt.Color has no
     * setters.
     */
    public WordLabel(WordLabel otherLabel) {
        this.labelID = otherLabel.getLabelID();
        this.labelName = otherLabel.getLabelName();
        this.labelColor = otherLabel.getLabelColor();
        this.labelShortcut = otherLabel.getLabelShortcut();
    }

    public final String getLabelID() {
        return labelID;
    }

    public final void setLabelID(String labelID) {
        this.labelID = labelID;
    }

    public final String getLabelName() {
        return labelName;
    }

    public final void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public final Color getLabelColor() {
        return labelColor;
    }

    public final void setLabelColor(Color labelColor) {
        this.labelColor = labelColor;
    }

    public final String getLabelShortcut() {
        return labelShortcut;
    }
}
