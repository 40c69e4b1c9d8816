/*
 * Forwards every action event to PasswordDialog.handleSecondaryAction for the dialog given at
 * construction, discarding the event object.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OSecondActionListener implements ActionListener {

    final PasswordDialog owner;

    OSecondActionListener(final PasswordDialog aThis) {

        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        PasswordDialog.handleSecondaryAction(owner);
    }
}
