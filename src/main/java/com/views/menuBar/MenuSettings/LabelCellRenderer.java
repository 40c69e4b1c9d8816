/*
 * Renders each list cell by returning the list value itself, so every value placed in the list
 * must be a JLabel.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class LabelCellRenderer implements ListCellRenderer {

    LabelCellRenderer(FontChooserDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public final Component getListCellRendererComponent(JList list,
                                                        Object value, int index, boolean isSelected,
                                                        boolean cellHasFocus) {
        // Selection and focus flags are not applied, and a value that is not a label throws
        // ClassCastException.
        return (JLabel) value;
    }

    final FontChooserDialog chooser;
}
