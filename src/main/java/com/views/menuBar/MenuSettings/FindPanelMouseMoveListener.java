/*
 * Calls FindPanel.onMouseMove for the owning panel on each pointer move made without a pressed
 * button; drags are not handled.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class FindPanelMouseMoveListener extends MouseMotionAdapter {
    final FindPanel owner;

    FindPanelMouseMoveListener(FindPanel owner) {
        this.owner = owner;
    }

    public final void mouseMoved(MouseEvent event) {
        FindPanel.onMouseMove(this.owner);
    }
}
