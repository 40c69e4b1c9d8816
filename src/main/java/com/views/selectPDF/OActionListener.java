/*
 * Forwards every action event to PasswordDialog.handleAction for the dialog given at construction,
 * discarding the event object.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OActionListener implements ActionListener {

    final PasswordDialog owner;

    OActionListener(final PasswordDialog aThis) {

        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        PasswordDialog.handleAction(owner);
    }
}
