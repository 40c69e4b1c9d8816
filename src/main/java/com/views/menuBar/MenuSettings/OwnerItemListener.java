package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OwnerItemListener implements ItemListener {

    final FontManagerPanel target;

    OwnerItemListener(FontManagerPanel fontManagerPanel) {
        super();
        target = fontManagerPanel;
    }
    @Override
    public final void itemStateChanged(final ItemEvent ev) {
        // Discards the item event and calls FontManagerPanel's static handler for the panel given
        // at construction.
        FontManagerPanel.handleItemStateChanged(target);
    }
}
