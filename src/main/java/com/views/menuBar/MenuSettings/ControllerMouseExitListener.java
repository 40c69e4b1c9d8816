/*
 * Reacts only to the pointer leaving the component, calling ActionController.onMouseExit for the
 * owner; other mouse events fall through to MouseAdapter's empty defaults.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ControllerMouseExitListener extends MouseAdapter {
    final ActionController owner;

    ControllerMouseExitListener(ActionController owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public final void mouseExited(MouseEvent e) {
        ActionController.onMouseExit(this.owner);
    }
}
