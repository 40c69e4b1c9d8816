package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Forwards mouse-move events back to the owning panel.
 */
class ViewMouseMoveHandler extends MouseMotionAdapter {
    final EditResultsHandler owner;

    /**
     * Creates a mouse-motion handler for the given panel.
     *
     * @param panel the owning panel
     */
    ViewMouseMoveHandler(final EditResultsHandler panel) {
        this.owner = panel;
    }

    /**
     * Forwards mouse-moved events.
     *
     * @param anEvent the mouse event
     */
    @Override
    public final void mouseMoved(final MouseEvent anEvent) {
        // The MouseEvent is passed on, so the panel can use the pointer position. Only moves with
        // no button held arrive here; drags do not.
        EditResultsHandler.handleMouseMoved(owner, anEvent);
    }
}
