/*
 * Panel whose paint only draws the owner's image at the owner's stored x, y, width and height,
 * skipping the usual background, border and child painting.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Graphics;

import javax.swing.JPanel;

class PreviewImagePanel extends JPanel {
    final FontManagerPanel owner;

    PreviewImagePanel(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void paint(Graphics g) {
        g.drawImage(FontManagerPanel.getImage(this.owner), FontManagerPanel.getImageX(this.owner), FontManagerPanel.getImageY(this.owner), FontManagerPanel.getImageWidth(this.owner), FontManagerPanel.getImageHeight(this.owner), null);
    }
}
