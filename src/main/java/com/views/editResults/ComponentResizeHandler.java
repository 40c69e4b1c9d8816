package com.views.editResults;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards component move and resize events for the results view.
 */
class ComponentResizeHandler extends ComponentAdapter {
    final EditResultsView owner;

    /**
     * Creates a listener for the given results view.
     *
     * @param view the owning results view
     */
    ComponentResizeHandler(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Forwards component moved events.
     *
     * @param anEvent the component event
     */
    @Override
    public final void componentMoved(final ComponentEvent anEvent) {
        // Moves and resizes go to separate view hooks, so each can react differently. Shown and
        // hidden events fall through to ComponentAdapter's empty methods.
        EditResultsView.handleComponentMoved(owner);
    }

    /**
     * Forwards component resized events.
     *
     * @param anEvent the component event
     */
    @Override
    public final void componentResized(final ComponentEvent anEvent) {
        EditResultsView.handleComponentResized(owner);
    }
}
