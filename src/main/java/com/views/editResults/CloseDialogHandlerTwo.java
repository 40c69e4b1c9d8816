package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same effect as CloseDialogHandler: any action calls invokeCloseDialog on the owning font dialog,
 * whatever component fired the event.
 */
class CloseDialogHandlerTwo implements ActionListener {
    final FontEditDialog owner;

    /**
     * Creates a button handler for the given dialog.
     *
     * @param dialog dialog owning the handler
     */
    CloseDialogHandlerTwo(final FontEditDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Forwards the action to the dialog.
     *
     * @param anEvent source event
     */
    @Override
    public final void actionPerformed(final ActionEvent anEvent) {
        FontEditDialog.invokeCloseDialog(owner);
    }
}
