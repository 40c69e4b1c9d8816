/*
 * Calls FontManagerPanel.onRelease for the bound panel on each mouse release; the other
 * MouseAdapter callbacks stay empty.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReleaseHandler extends MouseAdapter {

    ReleaseHandler(FontManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        FontManagerPanel.onRelease(this.panel);
    }

    final FontManagerPanel panel;
}
