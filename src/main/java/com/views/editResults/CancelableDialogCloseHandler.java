package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes any action to the static CancelableDialog.close for its owner, not to the cancel handling
 * the cancel handlers use.
 */
class CancelableDialogCloseHandler implements ActionListener {
    final CancelableDialog owner;

    /**
     * Creates a close handler for the given dialog.
     *
     * @param dialog dialog owning the handler
     */
    CancelableDialogCloseHandler(final CancelableDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Forwards the action to the dialog.
     *
     * @param anEvent source event
     */
    @Override public final void actionPerformed(final ActionEvent anEvent) {
        CancelableDialog.close(owner);
    }
}
