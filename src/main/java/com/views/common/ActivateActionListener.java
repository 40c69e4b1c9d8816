/*
 * Forwards every action event from the component it is registered on to ActivationDialog.activate
 * for the dialog stored at construction.
 */
package com.views.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivateActionListener implements ActionListener {

    final ActivationDialog owner;

    ActivateActionListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActivationDialog.activate(owner);
    }
}
