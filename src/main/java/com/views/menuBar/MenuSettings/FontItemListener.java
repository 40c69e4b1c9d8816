/*
 * Calls FontManagerPanel.onItemChanged for the owning panel on every item-state change, both
 * selections and deselections, and ignores the event details.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FontItemListener implements ItemListener {
    final FontManagerPanel owner;

    FontItemListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    public final void itemStateChanged(ItemEvent event) {
        FontManagerPanel.onItemChanged(this.owner);
    }
}
