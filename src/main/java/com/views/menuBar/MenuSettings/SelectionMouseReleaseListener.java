/*
 * Hands each mouse button release to FontManagerPanel.releaseSelection for the owning panel
 * without the MouseEvent, so position and button are not available to it.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectionMouseReleaseListener extends MouseAdapter {
    final FontManagerPanel owner;

    SelectionMouseReleaseListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public final void mouseReleased(MouseEvent e) {
        FontManagerPanel.releaseSelection(this.owner);
    }
}
