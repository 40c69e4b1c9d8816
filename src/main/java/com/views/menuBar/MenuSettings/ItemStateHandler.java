/*
 * Selection and deselection of the watched item both call FontManagerPanel.onItemStateChanged on
 * the stored panel; the event is discarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateHandler implements ItemListener {

    ItemStateHandler(FontManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        FontManagerPanel.onItemStateChanged(this.panel);
    }

    final FontManagerPanel panel;
}
