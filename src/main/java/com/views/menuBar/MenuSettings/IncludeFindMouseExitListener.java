/*
 * Notifies the owning FindPanel through onMouseExit whenever the pointer leaves the component;
 * every other mouse event keeps MouseAdapter's empty behaviour.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IncludeFindMouseExitListener extends MouseAdapter {
    final FindPanel owner;

    IncludeFindMouseExitListener(FindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public final void mouseExited(MouseEvent e) {
        FindPanel.onMouseExit(this.owner);
    }
}
