/*
 * On each key release, passes the stored dialog and the KeyEvent to
 * ActivationDialog.activateOnKey; presses and typed keys are ignored.
 */
package com.views.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ActivateKeyListener extends KeyAdapter {

    final ActivationDialog owner;

    ActivateKeyListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
        ActivationDialog.activateOnKey(owner, evt);
    }
}
