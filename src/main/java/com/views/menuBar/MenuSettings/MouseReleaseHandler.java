/*
 * Calls FontManagerPanel.onMouseReleased on the stored panel whenever a mouse button is released
 * over the watched component; the event is dropped.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseReleaseHandler extends MouseAdapter {

    MouseReleaseHandler(FontManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        FontManagerPanel.onMouseReleased(this.panel);
    }

    final FontManagerPanel panel;
}
