package com.views.editResults;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

/**
 * A menu item that ignores any mouse event when it is disabled.
 */
class GuardedMenuItem extends JMenuItem {
    final EditResultsView owner;

    /**
     * Creates a guarded menu item owned by the given view.
     *
     * @param view the owning results view
     */
    GuardedMenuItem(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Processes a mouse event unless the item is disabled.
     *
     * @param anEvent the mouse event
     */
    @Override
    protected final void processMouseEvent(final MouseEvent anEvent) {
        // Same guard as ClickBlockingMenuItem: while disabled every mouse event is discarded, so
        // no mouse listener on the item is notified.
        if(isEnabled()) {
            super.processMouseEvent(anEvent);
        }
    }
}
