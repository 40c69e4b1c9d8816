/*
 * Draws a fixed text at the right side of a component as its border. The constructor measures the
 * text once and reserves that width as the right inset, and paintBorder draws into that strip.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;

import javax.swing.JComponent;
import javax.swing.border.Border;

class TextBorder implements Border {

    public TextBorder(JComponent component, String text) {
        this.text = text;
        this.component = component;
        // Measures the text with antialiasing, fractional metrics and no transform, using the font
        // the component has at construction time.
        FontRenderContext context = new FontRenderContext( null, true, true);
        this.bounds = component.getFont().getStringBounds(
                text, context).getBounds();
        // Only the right inset is nonzero, so content stops short of the text; the same Insets
        // object is returned on every call.
        this.insets = new Insets(0, 0, 0, bounds.width);
    }

    @Override
    public final Insets getBorderInsets(Component component) {
        return this.insets;
    }

    @Override
    public final boolean isBorderOpaque() {
        return false;
    }

    // Draws the text in bold at the right edge, vertically centred
    @Override
    public final void paintBorder(Component c, Graphics graphics, int x, int y,
                                  int width, int height) {
        Graphics2D g2d = (Graphics2D) graphics;
        float x1 = x + width - this.bounds.width;
        // bounds.y is the negative ascent, so y - bounds.y is the baseline. For example, with
        // height 20, a bounds height of 14 and bounds.y of -11, the baseline is y + 11 + 3 = y +
        // 14.
        float y1 = (y - this.bounds.y) + (height - this.bounds.height) / 2;
        g2d.setFont(new Font( this.component.getFont().getName(),
                Font.BOLD,
                this.component.getFont().getSize()));
        g2d.drawString(this.text, x1, y1);
    }

    private final JComponent component;

    private final Rectangle bounds;

    private final String text;

    private final Insets insets;
}
