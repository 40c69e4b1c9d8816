package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes each button action to ButtonController.performAction for the owning controller; the event
 * is dropped, so all sources behave alike.
 */
class ButtonActionHandler implements ActionListener {
    final ButtonController owner;

    /**
     * Creates an action handler for the given controller.
     *
     * @param controller controller owning the handler
     */
    ButtonActionHandler(final ButtonController controller) {
        this.owner = controller;
    }

    /**
     * Forwards the action to the controller.
     *
     * @param anEvent source event
     */
    @Override
    public final void actionPerformed(final ActionEvent anEvent) {
        ButtonController.performAction(owner);
    }
}
