/*
 * Reacts only to mouse-button releases by passing the owning ActionController and the MouseEvent
 * to ActionController.onMouseReleased; other mouse events do nothing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ControllerMouseListener extends MouseAdapter {
    final ActionController owner;

    ControllerMouseListener(ActionController owner) {
        this.owner = owner;
    }

    public final void mouseReleased(MouseEvent event) {
        ActionController.onMouseReleased(this.owner, event);
    }
}
