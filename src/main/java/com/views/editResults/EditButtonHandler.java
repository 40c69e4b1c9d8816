package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the same onEditAction as EditActionHandler, so editing behaves identically whichever of
 * the two listeners is attached.
 */
class EditButtonHandler implements ActionListener {
    final EditResultsView owner;

    /**
     * Creates a handler for the given view.
     *
     * @param view view owning the handler
     */
    EditButtonHandler(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Forwards the action to the view.
     *
     * @param anEvent source event
     */
    @Override
    public final void actionPerformed(final ActionEvent anEvent) {
        EditResultsView.onEditAction(owner);
    }
}
