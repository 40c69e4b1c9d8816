/*
 * Reports each mouse drag to PanelController.onMouseDragged; the event and its coordinates are
 * dropped, and pointer moves with no button held are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PanelMouseDragListener extends MouseMotionAdapter {
    final PanelController owner;

    PanelMouseDragListener(PanelController owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.MouseMotionAdapter, java.awt.event.MouseMotionListener
    public final void mouseDragged(MouseEvent e) {
        PanelController.onMouseDragged(this.owner);
    }
}
