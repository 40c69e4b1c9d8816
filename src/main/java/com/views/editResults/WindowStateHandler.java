package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards window opened and closing events back to the owning panel.
 */
class WindowStateHandler extends WindowAdapter {
    final EditResultsHandler owner;

    /**
     * Creates a window handler for the given panel.
     *
     * @param panel the owning panel
     */
    WindowStateHandler(final EditResultsHandler panel) {
        this.owner = panel;
    }

    /**
     * Forwards window opened events.
     *
     * @param anEvent the window event
     */
    @Override
    public final void windowOpened(final WindowEvent anEvent) {
        // Opened fires only the first time the window is shown. Closing fires on the close
        // request, before the default close operation takes effect.
        EditResultsHandler.handleOpened(owner);
    }

    /**
     * Forwards window closing events.
     *
     * @param anEvent the window event
     */
    @Override public final void windowClosing(final WindowEvent anEvent) {
        EditResultsHandler.handleClosing(owner);
    }
}
