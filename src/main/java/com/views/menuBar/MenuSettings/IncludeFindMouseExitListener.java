package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IncludeFindMouseExitListener extends MouseAdapter {
    final IncludeFindPanel owner;

    IncludeFindMouseExitListener(IncludeFindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public final void mouseExited(MouseEvent e) {
        IncludeFindPanel.onMouseExit(this.owner);
    }
}
