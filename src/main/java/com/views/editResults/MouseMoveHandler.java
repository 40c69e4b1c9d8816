package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Only moves with no button held are forwarded. Drags reach MouseMotionAdapter's empty
 * mouseDragged and never call handleMouseMove.
 */
class MouseMoveHandler extends MouseMotionAdapter {
    final EditResultsView owner;

    /**
     * Creates a move handler for the given view.
     *
     * @param view view owning the handler
     */
    MouseMoveHandler(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Forwards mouse-moved events to the view.
     *
     * @param anEvent source event
     */
    @Override
    public final void mouseMoved(final MouseEvent anEvent) {
        EditResultsView.handleMouseMove(owner);
    }
}
