/*
 * A mouse release over the watched component calls FontManagerPanel.onReleaseAction on the stored
 * panel; presses and clicks do nothing here.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReleaseActionHandler extends MouseAdapter {

    ReleaseActionHandler(FontManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        FontManagerPanel.onReleaseAction(this.panel);
    }

    final FontManagerPanel panel;
}
