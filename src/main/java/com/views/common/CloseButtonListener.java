/*
 * Hands each action event to ActivationDialog.close with the dialog captured at construction; the
 * event object itself is not inspected.
 */
package com.views.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {

    final ActivationDialog owner;

    CloseButtonListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ActivationDialog.close(owner);
    }
}
