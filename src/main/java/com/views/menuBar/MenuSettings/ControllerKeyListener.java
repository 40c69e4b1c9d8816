/*
 * Reacts only to key releases by passing the owning ActionController and the KeyEvent to
 * ActionController.onKeyReleased; presses and typed keys are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ControllerKeyListener extends KeyAdapter {
    final ActionController owner;

    ControllerKeyListener(ActionController owner) {
        this.owner = owner;
    }

    public final void keyReleased(KeyEvent event) {
        ActionController.onKeyReleased(this.owner, event);
    }
}
