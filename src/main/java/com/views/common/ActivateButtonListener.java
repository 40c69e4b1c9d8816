/*
 * Routes a button's action event to ActivationDialog.activate, passing the dialog given at
 * construction as the instance to act on.
 */
package com.views.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivateButtonListener implements ActionListener {

    final ActivationDialog owner;

    ActivateButtonListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActivationDialog.activate(owner);
    }
}
