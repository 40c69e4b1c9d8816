/*
 * List cell renderer that returns JSeparator items as themselves and draws every other item on
 * this one reused label. One item, matched by its text against a bundle string, gets an icon, a
 * bold fixed font and a tooltip built from bundle and paths entries; all others are drawn through
 * FontFactory at size 14. Unselected rows alternate between the stripe colour and the list
 * background.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Component;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSeparator;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

import org.apache.log4j.Logger;

import com.controllers.common.FontFactory;
import com.controllers.common.PlatformUtils;
import com.views.GlobalState;
import com.views.editResults.WordEditDialog;

class ListSeparatorCellRenderer extends JLabel implements ListCellRenderer {
    static Logger logger = Logger.getLogger(WordEditDialog.class);
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();
    static ResourceBundle bundle = GlobalState.getBundle();
    private Border paddedBorder = null;
    private FontFactory fontFactory = new FontFactory();
    private final int defaultFontSize = 14;

    public ListSeparatorCellRenderer() {
        setOpaque(true);
        // 2 is SwingConstants.LEFT and 0 is CENTER, so text sits at the left and is centred
        // vertically.
        setHorizontalAlignment(2);
        setVerticalAlignment(0);
        Border padding = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        // Built once here and reapplied on every render call, adding a 4-pixel inset on all sides
        // inside the label's existing border.
        this.paddedBorder = BorderFactory.createCompoundBorder(getBorder(), padding);
    }

    @Override // javax.swing.ListCellRenderer
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        String linkStart = StringKeys.StringLookup.lookup(1768);
        String linkEnd = StringKeys.StringLookup.lookup(1894);
        setBorder(this.paddedBorder);
        // Separators bypass the label so they draw as a divider; the padded border set just above
        // applies to the label, not to them.
        if (value instanceof JSeparator) {
            return (JSeparator) value;
        }
        if (value.toString().equals(bundle.getString(StringKeys.StringLookup.lookup(-24160)))) {
            setText(value.toString());
            setToolTipText(String.valueOf(linkStart) + bundle.getString(StringKeys.StringLookup.lookup(-23607)) + pathsBundle.getString(StringKeys.StringLookup.lookup(20985)) + pathsBundle.getString(StringKeys.StringLookup.lookup(-24687)) + linkEnd);
            setIcon(new ImageIcon(getClass().getResource(StringKeys.StringLookup.lookup(7044))));
            // Style 1 is Font.BOLD, at a fixed size of 12 rather than the 14 used for other rows.
            setFont(new Font(StringKeys.StringLookup.lookup(771), 1, 12));
        } else {
            setText(value.toString());
            setToolTipText(null);
            setIcon(null);
            String fontKey = value.toString();
            // Each entry's text doubles as the font key passed to FontFactory, with size 14
            // matching defaultFontSize.
            setFont(this.fontFactory.getAWTFont(fontKey, 14, false, false));
        }
        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        } else {
            setForeground(list.getForeground());
            // Even rows such as index 0, 2 and 4 take the stripe colour, odd rows the list
            // background.
            setBackground(index % 2 == 0 ? PlatformUtils.getStripeColor() : list.getBackground());
        }
        return this;
    }

    @Override // java.awt.Component
    public final String toString() {
        return getText();
    }
}
