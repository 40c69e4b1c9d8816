package com.views.editResults;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSeparator;
import javax.swing.ListCellRenderer;

import com.controllers.common.PlatformUtils;
import com.views.GlobalState;

/**
 * List cell renderer that adds a tool tip to each entry; separators are shown as they are.
 */
class ToolTipListCellRenderer extends JLabel implements ListCellRenderer {
    /**
     * Read once when the class loads. A later bundle change in GlobalState reaches this renderer
     * only if the field is assigned again.
     */
    static ResourceBundle messages = GlobalState.getBundle();

    private ListCellRenderer append;

    /**
     * Creates a renderer that wraps the given renderer.
     *
     * @param append renderer that draws the entries
     */
    public ToolTipListCellRenderer(
            final ListCellRenderer append) {
        this.setOpaque(true);
        this.setHorizontalAlignment(LEFT);
        this.setVerticalAlignment(CENTER);

        this.append = append;
    }

    /**
     * Returns the component for an entry with its tool tip set.
     *
     * @param aList list being rendered
     * @param aValue value of the entry
     * @param index index of the entry
     * @param anIsSelected whether the entry is selected
     * @param anCellHasFocus whether the entry has focus
     *
     * @return the separator itself, or the wrapped renderer's label
     */
    @Override
    public final Component getListCellRendererComponent(
            final JList aList, final Object aValue,
            final int index,
            final boolean anIsSelected, final boolean anCellHasFocus) {

        // Separators skip the wrapped renderer and get no tool tip, so the list paints the
        // separator component as it is.
        if(aValue instanceof JSeparator) {
            JSeparator aPopupSep = (JSeparator)aValue;
            return aPopupSep;
        }

        // The wrapped renderer must return a JLabel, otherwise this cast throws
        // ClassCastException.
        JLabel aList2 = (JLabel)this.append.getListCellRendererComponent(
                aList,
                aValue,
                index, anIsSelected, anCellHasFocus);

        String aDot = StringLookup.StringDecoder.decode(5788);

        // Only the prefix depends on the platform. Every tool tip built below starts with it and
        // ends with the same suffix.
        if(PlatformUtils.isMac()) {
            aDot = StringLookup.StringDecoder.decode(5893);
        }

        String aNewLine = StringLookup.StringDecoder.decode(4218);

        // Entries are matched by their displayed, localized text. Two special entries take their
        // tip from bundle keys; every other entry repeats its own text between two fixed strings.
        if(aList2.getText().equals(ToolTipListCellRenderer.messages.getString(
                StringLookup.StringDecoder.decode(4765)))) {
            aList2.setToolTipText(aDot + ToolTipListCellRenderer.messages.
                    getString
                    (StringLookup.StringDecoder.decode(6824)) + aNewLine);
        } else if(aList2.getText().equals(ToolTipListCellRenderer.messages.
                getString(StringLookup.
                        StringDecoder.decode(6366)))) {
            aList2.setToolTipText(aDot + ToolTipListCellRenderer.messages.
                    getString
                    (StringLookup.StringDecoder.decode(6857)) + aNewLine);
        } else {
            aList2.setToolTipText(aDot +
                    StringLookup.StringDecoder.decode(4408) + aList2.getText() +
                    StringLookup.StringDecoder.decode(6890) + aNewLine);
        }

        return aList2;
    }
}
