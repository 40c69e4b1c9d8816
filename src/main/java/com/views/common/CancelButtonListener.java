/*
 * Hands each action event to ActivationDialog.cancel with the dialog captured at construction; the
 * event object itself is not inspected.
 */
package com.views.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {

    final ActivationDialog owner;

    CancelButtonListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActivationDialog.cancel(owner);
    }
}
