package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs ItemFilterDialog.invokeHideDialog for the owner on any action; the event's source and
 * command are not read.
 */
class HideDialogHandler implements ActionListener {
    final ItemFilterDialog owner;

    /**
     * Creates a handler for the given dialog.
     *
     * @param dialog dialog owning the handler
     */
    HideDialogHandler(final ItemFilterDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Forwards the action to the dialog.
     *
     * @param anEvent source event
     */
    @Override
    public final void actionPerformed(final ActionEvent anEvent) {
        ItemFilterDialog.invokeHideDialog(owner);
    }
}
