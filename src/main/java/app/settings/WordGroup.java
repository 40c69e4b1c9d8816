/*
 * Describes a named group of words with two flags, allHeaders and selected, and exposes the mode
 * constants and two word-type labels. The type labels are looked up once, when the class loads,
 * from the bundle GlobalState supplies, so that bundle must be available before WordGroup is first
 * used.
 */
package app.settings;

import com.views.GlobalState;
import com.views.menuBar.MenuSettings.FontQueryEditorDialog;

import java.util.ArrayList;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class WordGroup {

    static Logger logger = Logger.getLogger(FontQueryEditorDialog.class);
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();
    public static final String INCLUDE = "INCLUDE";
    public static final String EXCLUDE = "EXCLUDE";
    public static final String ADD = "ADD";
    public static final String EDIT = "EDIT";
    /**
     * Keys come from the shared string table; a missing key makes ResourceBundle.getString throw
     * MissingResourceException during class initialisation.
     */
    public static final String NORMAL_WORD_TYPE = bundle.getString(StringLookup.StringDecoder.decode(1388));
    public static final String HEADER_WORD_TYPE = bundle.getString(StringLookup.StringDecoder.decode(1368));
    private String name = "";
    /**
     * Null until set, and the no-arg constructor leaves it null; getWords returns the stored list
     * itself, so a caller's edits change this group.
     */
    private ArrayList words = null;
    private boolean allHeaders = false;
    private boolean selected = false;

    public WordGroup() {
    }

    /**
     * Stores the given list reference without copying it.
     */
    public WordGroup(String name, ArrayList words, boolean allHeaders, boolean selected) {
        this.name = name;
        this.words = words;
        this.allHeaders = allHeaders;
        this.selected = selected;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final ArrayList getWords() {
        return words;
    }

    public final void setWords(ArrayList words) {
        this.words = words;
    }

    public final boolean isAllHeaders() {
        return this.allHeaders;
    }

    public final void setAllHeaders(boolean typeOfFormat) {
        this.allHeaders = typeOfFormat;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean typeOfFormat) {
        this.selected = typeOfFormat;
    }
}
