package com.views.editResults;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item-change events back to the owning panel.
 */
class ItemStateHandler implements ItemListener {
    final EditResultsHandler owner;

    /**
     * Creates an item handler for the given panel.
     *
     * @param panel the owning panel
     */
    ItemStateHandler(final EditResultsHandler panel) {
        this.owner = panel;
    }

    /**
     * Forwards state-changed events.
     *
     * @param anEvent the item event
     */
    @Override
    public final void itemStateChanged(final ItemEvent anEvent) {
        // SELECTED and DESELECTED changes are forwarded alike and the event is dropped, so the
        // panel's handler cannot tell them apart.
        EditResultsHandler.handleItemStateChanged(owner);
    }
}
