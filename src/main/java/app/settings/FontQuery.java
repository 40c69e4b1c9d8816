/*
 * Holds one named font query: a list of font names, a list of font-size strings, a style code and
 * an optional colour. It also holds the table that pairs each style code 0 to 5 with a localized
 * label. Instances are plain mutable holders that FontQueryStore fills from XML and writes back to
 * it. A null name list, size list or colour means the matching XML element is absent.
 */
package app.settings;

import com.views.GlobalState;
import com.views.menuBar.MenuSettings.FontQueryEditorDialog;

import java.awt.Color;
import java.util.ArrayList;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class FontQuery {
    static Logger LOG = Logger.getLogger(FontQueryEditorDialog.class);
    
    /**
     * The bundles are fetched when the class first loads, and the style labels below are read from
     * them at that moment. A missing bundle key therefore fails class initialisation with an
     * ExceptionInInitializerError, not a later lookup.
     */
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();

    public static final String ANY_STYLE = bundle.getString(I.I_2.I(-10619));
    public static final String NORMAL_STYLE = bundle.getString(I.I_2.I(-10583));
    public static final String BOLD_STYLE = bundle.getString(I.I_2.I(-10549));
    public static final String ITALIC_STYLE = bundle.getString(I.I_2.I(-10517));
    public static final String BOLD_OR_ITALIC_STYLE = bundle.getString(I.I_2.I(-10483));
    public static final String BOLD_AND_ITALIC_STYLE = bundle.getString(I.I_2.I(-10443));

    /**
     * Each code pairs with the label of the same stem above; the code, not the label, is what gets
     * written to the XML.
     */
    public static final int ANY_STYLE_INT = 0;
    public static final int NORMAL_STYLE_INT = 1;
    public static final int BOLD_STYLE_INT = 2;
    public static final int ITALIC_STYLE_INT = 3;
    public static final int BOLD_OR_ITALIC_STYLE_INT = 4;
    public static final int BOLD_AND_ITALIC_STYLE_INT = 5;

    private String name;
    private ArrayList fontsNames;
    private ArrayList fontSizes;
    private int fontStyle;
    private Color fontColor;

    public FontQuery() {
        name = "";
        fontsNames = null;
        fontSizes = null;
        fontStyle = NORMAL_STYLE_INT;
        fontColor = null;
    }

    /**
     * The lists are kept by reference, so if the caller later changes them, this query changes
     * too.
     */
    public FontQuery(String name, ArrayList fontsNames, ArrayList fontSizes, int fontStyle, Color fontColor) {
        this.name = name;
        this.fontsNames = fontsNames;
        this.fontSizes = fontSizes;
        this.fontStyle = fontStyle;
        this.fontColor = fontColor;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final ArrayList getFontsNames() {
        return fontsNames;
    }

    public final void setFontsNames(ArrayList fontsNames) {
        this.fontsNames = fontsNames;
    }

    public final ArrayList getFontSizes() {
        return fontSizes;
    }

    public final void setFontSizes(ArrayList fontSizes) {
        this.fontSizes = fontSizes;
    }

    public final int getFontStyle() {
        return fontStyle;
    }

    public final void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public final Color getFontColor() {
        return fontColor;
    }

    public final void setFontColor(Color fontColor) {
        this.fontColor = fontColor;
    }

    public static final String ADD = "ADD";
    public static final String EDIT = "EDIT";
}
