package com.views.editResults;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

/**
 * A menu item that only processes mouse events while it is enabled.
 */
class ClickBlockingMenuItem extends JMenuItem {
    final EditResultsView owner;

    /**
     * Creates an item owned by the supplied results view.
     *
     * @param view view whose menu this item belongs to
     */
    ClickBlockingMenuItem(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Processes mouse events only when the item is enabled.
     *
     * @param aMouseEvent mouse event dispatched to the item
     */
    @Override
    protected final void processMouseEvent(final MouseEvent aMouseEvent) {

        // While disabled the event is dropped entirely, so it reaches neither the item's mouse
        // listeners nor the menu selection handling. When enabled, the item behaves as a plain
        // JMenuItem.
        if(isEnabled()) {
            super.processMouseEvent(aMouseEvent);
        }
    }
}
