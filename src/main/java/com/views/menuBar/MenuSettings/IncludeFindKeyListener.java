/*
 * Forwards key presses, with the KeyEvent, to FindPanel.onKeyPressed so the panel can act on
 * specific keys; releases and typed characters are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IncludeFindKeyListener extends KeyAdapter {
    final FindPanel owner;

    IncludeFindKeyListener(FindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyPressed(KeyEvent e) {
        FindPanel.onKeyPressed(this.owner, e);
    }
}
