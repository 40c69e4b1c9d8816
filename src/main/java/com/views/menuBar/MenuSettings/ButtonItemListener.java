/*
 * Relays each item selection or deselection to ButtonHandler.onItemStateChanged; the ItemEvent is
 * dropped, so the handler must read the new state from its own components.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ButtonItemListener implements ItemListener {
    final ButtonHandler owner;

    ButtonItemListener(ButtonHandler owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ItemListener
    public final void itemStateChanged(ItemEvent e) {
        ButtonHandler.onItemStateChanged(this.owner);
    }
}
