/*
 * Passes each item event, with its selected or deselected state, to
 * PageSetupPanel.invokeToggleSizeSpinner together with the stored panel.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemFilterHandler implements ItemListener {

    ItemFilterHandler(PageSetupPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        PageSetupPanel.invokeToggleSizeSpinner(this.panel, e);
    }

    final PageSetupPanel panel;
}
