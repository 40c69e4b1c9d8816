package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Exit and press go to the view's handleExit and handlePress; other mouse events fall through to
 * MouseAdapter's empty methods and are ignored.
 */
class MouseExitPressHandler extends MouseAdapter {
    final EditResultsView owner;

    /**
     * Creates an exit and press handler for the given view.
     *
     * @param view view owning the handler
     */
    MouseExitPressHandler(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Forwards mouse-exited events to the view.
     *
     * @param anEvent source event
     */
    @Override
    public final void mouseExited(final MouseEvent anEvent) {
        EditResultsView.handleExit(owner);
    }

    /**
     * Forwards mouse-pressed events to the view.
     *
     * @param anEvent source event
     */
    @Override
    public final void mousePressed(final MouseEvent anEvent) {
        EditResultsView.handlePress(owner);
    }
}
