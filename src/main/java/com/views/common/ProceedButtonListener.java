/*
 * Hands each action event to ActivationDialog.proceed with the dialog captured at construction;
 * the event object itself is not inspected.
 */
package com.views.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProceedButtonListener implements ActionListener {

    final ActivationDialog owner;

    ProceedButtonListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActivationDialog.proceed(owner);
    }
}
