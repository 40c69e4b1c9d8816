/*
 * Relays two window events to static handlers on ActivationDialog, each given the dialog stored at
 * construction: closing goes to onWindowClosing and opening to onWindowOpened. Other window events
 * keep WindowAdapter's no-op defaults.
 */
package com.views.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ActivationWindowListener extends WindowAdapter {

    final ActivationDialog owner;

    ActivationWindowListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void windowClosing(WindowEvent evt) {
        ActivationDialog.onWindowClosing(owner);
    }

    @Override
    public final void windowOpened(WindowEvent event) {
        ActivationDialog.onWindowOpened(owner);
    }
}
