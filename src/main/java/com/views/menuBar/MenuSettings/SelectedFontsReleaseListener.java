/*
 * Calls FontManagerPanel.onSelectedFontsReleased for the owning panel whenever a mouse button is
 * released over the component it listens to.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectedFontsReleaseListener extends MouseAdapter {
    final FontManagerPanel owner;

    SelectedFontsReleaseListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    public final void mouseReleased(MouseEvent event) {
        FontManagerPanel.onSelectedFontsReleased(this.owner);
    }
}
