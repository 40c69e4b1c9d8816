/*
 * Passes each mouse button release, with its MouseEvent, to PanelController.onMouseReleased, so
 * the controller can read the position or button involved.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMouseReleaseListener extends MouseAdapter {
    final PanelController owner;

    PanelMouseReleaseListener(PanelController owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public final void mouseReleased(MouseEvent e) {
        PanelController.onMouseReleased(this.owner, e);
    }
}
