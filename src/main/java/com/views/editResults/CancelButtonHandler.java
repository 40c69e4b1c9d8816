package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the dialog's cancelButtonActionPerformed on any action. Same effect as
 * CancelButtonHandlerTwo, so either can be attached.
 */
class CancelButtonHandler implements ActionListener {
    final CancelableDialog owner;

    /**
     * Creates a button handler for the given dialog.
     *
     * @param dialog dialog owning the handler
     */
    CancelButtonHandler(final CancelableDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Forwards the action to the dialog's cancel handling.
     *
     * @param anEvent source event
     */
    @Override public final void actionPerformed(final ActionEvent anEvent) {
        owner.cancelButtonActionPerformed();
    }
}
