/*
 * Icon of fixed 12 by 12 pixel size, filled entirely with one color, white when none is given.
 */
package com.controllers.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An SquareIcon object draws a colored square.
 */
public class SquareIcon implements Icon {

    private final Color color;

    public SquareIcon() {
        color = Color.WHITE;
    }

    public SquareIcon(final Color inputParameter) {
	    color = inputParameter;
    }

    @Override
    public final void paintIcon(final Component c, final Graphics g,
                                final int x, final int y) {

        g.setColor(color);
        // The fill uses the icon's own width and height from (x, y), so the painted square matches
        // the size reported to layout.
        g.fillRect(x, y, getIconWidth(), getIconHeight());
    }

    @Override
    public final int getIconWidth() {
        return 12;
    }

    @Override
    public final int getIconHeight() {
        return 12;
    }
}
