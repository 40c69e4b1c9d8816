/*
 * Calls FindPanel.onMouseExit for the owning panel whenever the pointer leaves the component this
 * adapter listens to.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FindPanelMouseExitListener extends MouseAdapter {
    final FindPanel owner;

    FindPanelMouseExitListener(FindPanel owner) {
        this.owner = owner;
    }

    public final void mouseExited(MouseEvent event) {
        FindPanel.onMouseExit(this.owner);
    }
}
