/*
 * When the pointer leaves the watched component, calls SelectionActionHandler.onMouseExited on the
 * stored handler; other mouse events do nothing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseExitHandler extends MouseAdapter {

    MouseExitHandler(SelectionActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        SelectionActionHandler.onMouseExited(this.handler);
    }

    final SelectionActionHandler handler;
}
