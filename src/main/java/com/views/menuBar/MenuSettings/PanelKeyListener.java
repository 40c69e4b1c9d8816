/*
 * Gives the owning PanelController both halves of a keystroke: key presses go to onKeyPressed and
 * key releases to onKeyReleased, each with its KeyEvent; typed-character events are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelKeyListener extends KeyAdapter {
    final PanelController owner;

    PanelKeyListener(PanelController owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyPressed(KeyEvent e) {
        PanelController.onKeyPressed(this.owner, e);
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyReleased(KeyEvent e) {
        PanelController.onKeyReleased(this.owner, e);
    }
}
