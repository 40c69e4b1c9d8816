/*
 * Any item state change, selection or deselection alike, calls FontManagerPanel.onItemChoice for
 * the stored panel without the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChoiceHandler implements ItemListener {

    ItemChoiceHandler(FontManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        FontManagerPanel.onItemChoice(this.panel);
    }

    final FontManagerPanel panel;
}
