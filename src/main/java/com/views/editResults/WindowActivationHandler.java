package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards window lifecycle events back to the results view.
 */
class WindowActivationHandler extends WindowAdapter {
    final EditResultsView owner;

    /**
     * Creates a window handler for the given results view.
     *
     * @param view the owning results view
     */
    WindowActivationHandler(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Handles the window activation event.
     *
     * @param anEvent the window event
     */
    @Override
    public final void windowActivated(final WindowEvent anEvent) {
        // Activation fires each time the window regains focus, but windowOpened fires only on
        // first display, so handleActivated can run many times and handleOpenedWindow once.
        EditResultsView.handleActivated(owner);
    }

    /**
     * Handles the window opening event.
     *
     * @param anEvent the window event
     */
    @Override
    public final void windowOpened(final WindowEvent anEvent) {
        EditResultsView.handleOpenedWindow(owner);
    }

    /**
     * Handles the window closing event.
     *
     * @param anEvent the window event
     */
    @Override
    public final void windowClosing(final WindowEvent anEvent) {
        // Closing is the close request, sent before disposal; the window's default close operation
        // still applies after this returns.
        EditResultsView.handleWindowClosing(owner);
    }
}
