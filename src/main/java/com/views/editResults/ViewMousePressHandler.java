package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse-press events back to the owning panel.
 */
class ViewMousePressHandler extends MouseAdapter {
    final EditResultsHandler owner;

    /**
     * Creates a mouse handler for the given panel.
     *
     * @param panel the owning panel
     */
    ViewMousePressHandler(final EditResultsHandler panel) {
        this.owner = panel;
    }

    /**
     * Forwards mouse press events.
     *
     * @param aMouseEvent the mouse event
     */
    @Override
    public final void mousePressed(final MouseEvent aMouseEvent) {
        // Only presses are forwarded, together with the event; clicks, releases and exits fall
        // through to MouseAdapter's empty methods.
        EditResultsHandler.handleMousePressed(owner, aMouseEvent);
    }
}
