package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards any action to EditResultsView.onSaveAction for the owning view; the event and its
 * source are not examined.
 */
class SaveActionHandler implements ActionListener {
    final EditResultsView owner;

    /**
     * Creates a handler for the given view.
     *
     * @param view view owning the handler
     */
    SaveActionHandler(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Forwards the action to the view.
     *
     * @param anEvent source event
     */
    @Override
    public final void actionPerformed(final ActionEvent anEvent) {
        EditResultsView.onSaveAction(owner);
    }
}
