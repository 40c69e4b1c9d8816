/*
 * On key release, forwards the stored dialog and the KeyEvent to ActivationDialog.confirmOnKey;
 * presses and typed keys fall to KeyAdapter's no-ops.
 */
package com.views.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConfirmKeyListener extends KeyAdapter {

    final ActivationDialog owner;

    ConfirmKeyListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
        ActivationDialog.confirmOnKey(owner, evt);
    }
}
