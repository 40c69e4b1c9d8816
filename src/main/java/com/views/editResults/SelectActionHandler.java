package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes any action to SelectionController.invokeSelect for the owning controller; the event's
 * source and command are not passed along.
 */
class SelectActionHandler implements ActionListener {
    final SelectionController owner;

    /**
     * Creates a handler for the given controller.
     *
     * @param selection table selection controller
     */
    SelectActionHandler(final SelectionController selection) {
        this.owner = selection;
    }

    /**
     * Forwards the action to the controller.
     *
     * @param anEvent source event
     */
    @Override
    public final void actionPerformed(final ActionEvent anEvent) {
        SelectionController.invokeSelect(owner);
    }
}
