/*
 * Passes each key release, together with its KeyEvent, to ButtonHandler.onKeyReleased so the
 * handler can inspect which key was let go.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ButtonKeyReleaseListener extends KeyAdapter {
    final ButtonHandler owner;

    ButtonKeyReleaseListener(ButtonHandler owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyReleased(KeyEvent e) {
        ButtonHandler.onKeyReleased(this.owner, e);
    }
}
