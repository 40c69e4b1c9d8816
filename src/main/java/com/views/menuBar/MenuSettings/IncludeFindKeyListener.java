package com.views.menuBar.MenuSettings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IncludeFindKeyListener extends KeyAdapter {
    final IncludeFindPanel owner;

    IncludeFindKeyListener(IncludeFindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyPressed(KeyEvent e) {
        IncludeFindPanel.onKeyPressed(this.owner, e);
    }
}
