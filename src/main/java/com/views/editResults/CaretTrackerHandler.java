package com.views.editResults;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Forwards caret movement events to the owning dialog.
 */
class CaretTrackerHandler implements CaretListener {
    final WordEditDialog owner;

    /**
     * Creates a caret handler for the given dialog.
     *
     * @param dialog the owning dialog
     */
    CaretTrackerHandler(final WordEditDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Forwards caret movement events.
     *
     * @param aCaretEvent the caret event
     */
    @Override
    public final void caretUpdate(final CaretEvent aCaretEvent) {
        // Every caret move counts as a field change, so invokeFieldChanged also runs when the
        // caret moves without any edit.
        WordEditDialog.invokeFieldChanged(owner);
    }
}
