package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events back to the owning panel.
 */
class ViewActionHandler implements ActionListener {
    final EditResultsHandler owner;

    /**
     * Creates an action handler for the given panel.
     *
     * @param panel the owning panel
     */
    ViewActionHandler(final EditResultsHandler panel) {
        this.owner = panel;
    }

    /**
     * Forwards action events to the panel.
     *
     * @param anEvent the action event
     */
    @Override
    public final void actionPerformed(final ActionEvent anEvent) {
        // Any action reaches the panel's handleAction. The event is dropped, so all components
        // sharing this listener get the same handling.
        EditResultsHandler.handleAction(owner);
    }
}
