/*
 * Renders list rows for toolbar items: separators are shown as themselves, ToolbarItem values as
 * labels with an icon, title, tooltip and selection colors, and Strings through an optional
 * fallback renderer. One label instance is reconfigured for every row, so properties set for one
 * item remain for the next unless overwritten.
 */
package com.controllers.common;

import java.awt.Component;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSeparator;
import javax.swing.ListCellRenderer;

import strings.StringDecoder;

public class ItemCellRenderer extends JLabel implements ListCellRenderer {
    /**
     * Used only for String values; null means Strings get this label without any new settings.
     */
    private ListCellRenderer fallbackRenderer = null;

    public ItemCellRenderer() {
        initialize();
    }

    public ItemCellRenderer(ListCellRenderer renderer) {
        initialize();
        fallbackRenderer = renderer;
    }

    private void initialize() {
        setOpaque(true);
        setHorizontalAlignment(LEFT);
        setVerticalAlignment(CENTER);
    }

    @Override
    public final Component getListCellRendererComponent(JList list,
                                                        Object value,
                                                        int index,
                                                        boolean isSelected,
                                                        boolean cellHasFocus) {
        if (value instanceof JSeparator)
            return (JSeparator) value;

        if (value instanceof ToolbarItem) {
            final String TOOLTIP_PREFIX = StringDecoder.I(1768);
            final String TOOLTIP_SUFFIX = StringDecoder.I(1894);
            ToolbarItem item = (ToolbarItem) value;
            // Icon choice runs in order: a classpath image at the item's icon path, then the
            // item's color icon, then none; only the last two set the 2 and 5 pixel padding, and
            // only the color icon sets a 5 pixel text gap.
            if ((item.getIconPath() != null) && !item.getIconPath().isEmpty()) {
                String imagePath = item.getIconPath();
                URL resource = getClass().getResource(imagePath);
                setIcon(new ImageIcon(resource));
            } else if (item.getColorIcon() != null) {
                setIcon(item.getColorIcon());
                setIconTextGap(5);
                setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
                setHorizontalAlignment(LEFT);
            } else {
                setIcon(null);
                setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
                setHorizontalAlignment(LEFT);
            }
            setText(item.getItemTitle());
            // Each row takes the list's current width and a fixed height of 30 pixels.
            setPreferredSize(new Dimension(list.getWidth(), 30));
            // getToolTipText must not return null; an empty text clears the tooltip instead of
            // showing an empty wrapped one.
            if (item.getToolTipText().isEmpty())
                setToolTipText(null);
            else {
                setToolTipText(TOOLTIP_PREFIX + item.getToolTipText() + TOOLTIP_SUFFIX);
            }
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
        } else if (value instanceof String) {
            if (fallbackRenderer != null) {
                // The fallback must return a JLabel, or the cast fails.
                return (JLabel) fallbackRenderer.
                      getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            }
        }
        return this;
    }
}
