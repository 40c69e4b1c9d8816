package com.views.editResults;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Attached for an EditPanelCaretHandler. Each caret event goes to its static handleCaretUpdate;
 * the event itself is not passed.
 */
class CaretUpdateHandler implements CaretListener {
    final EditPanelCaretHandler owner;

    /**
     * Creates an update handler for the given caret handler.
     *
     * @param handler handler owning this listener
     */
    CaretUpdateHandler(final EditPanelCaretHandler handler) {
        this.owner = handler;
    }

    /**
     * Forwards caret updates.
     *
     * @param theEvent source event
     */
    @Override
    public final void caretUpdate(final CaretEvent theEvent) {
        EditPanelCaretHandler.handleCaretUpdate(owner);
    }
}
