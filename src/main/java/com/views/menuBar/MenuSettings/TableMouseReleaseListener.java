/*
 * On each mouse button release over the watched component, calls FontManagerPanel.releaseTable for
 * the owning panel; the MouseEvent is dropped.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseReleaseListener extends MouseAdapter {
    final FontManagerPanel owner;

    TableMouseReleaseListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public final void mouseReleased(MouseEvent e) {
        FontManagerPanel.releaseTable(this.owner);
    }
}
