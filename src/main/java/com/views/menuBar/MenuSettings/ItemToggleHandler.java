/*
 * Calls FontManagerPanel.onItemToggled for the bound panel on every item event, whether the item
 * became selected or deselected.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemToggleHandler implements ItemListener {

    ItemToggleHandler(FontManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        FontManagerPanel.onItemToggled(this.panel);
    }

    final FontManagerPanel panel;
}
