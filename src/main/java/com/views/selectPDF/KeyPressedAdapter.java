/*
 * Passes each key-press event, with the owning PasswordDialog, to PasswordDialog.onKeyPressed;
 * other key events keep KeyAdapter's empty defaults.
 */
package com.views.selectPDF;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressedAdapter extends KeyAdapter {

    final PasswordDialog owner;

    KeyPressedAdapter(final PasswordDialog aThis) {

        this.owner = aThis;
    }

    @Override
    public final void keyPressed(final KeyEvent evt) {
        PasswordDialog.onKeyPressed(owner, evt);
    }
}
