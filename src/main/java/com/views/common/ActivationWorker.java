/*
 * Runs the program activation on a SwingWorker background thread. It shows the owner's wait dialog
 * and disables its activate button, calls activateProgram, then hides the dialog and re-enables
 * the button.
 */
package com.views.common;

import javax.swing.SwingWorker;

class ActivationWorker extends SwingWorker<Void, Void> {

    final ActivationDialog owner;

    ActivationWorker(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final Void doInBackground() {
        ActivationDialog.getWaitDialog(owner).setVisible(true);
        ActivationDialog.getActivateButton(owner).setEnabled(false);
        // Both changes above stay in place until this call returns.
        owner.activateProgram();
        ActivationDialog.getWaitDialog(owner).setVisible(false);
        ActivationDialog.getActivateButton(owner).setEnabled(true);
        return null;
    }
}
