package com.views.editResults;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus gain goes to handleFocusGained, while focus loss only resets the view's cursor, the same
 * reset ClickCursorHandler uses on press and click.
 */
class FocusTrackerHandler extends FocusAdapter {
    final EditResultsView owner;

    /**
     * Creates a focus handler for the given view.
     *
     * @param view view owning the handler
     */
    FocusTrackerHandler(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Forwards focus gained events to the view.
     *
     * @param anEvent source event
     */
    @Override
    public final void focusGained(final FocusEvent anEvent) {
        EditResultsView.handleFocusGained(owner);
    }

    /**
     * Resets the cursor of the view.
     *
     * @param anEvent source event
     */
    @Override
    public final void focusLost(final FocusEvent anEvent) {
        EditResultsView.resetCursor(owner);
    }
}
