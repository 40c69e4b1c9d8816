/*
 * Hands every item event to OptionPanel.onOptionItem along with the stored panel, so the handler
 * can read the changed item.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemOptionHandler implements ItemListener {

    ItemOptionHandler(OptionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        OptionPanel.onOptionItem(this.panel, e);
    }

    final OptionPanel panel;
}
