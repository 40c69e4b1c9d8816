/*
 * Forwards each item event, including its state change, to PageSetupPanel.invokeToggleBrowseLink
 * for the panel given at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemSelectionHandler implements ItemListener {

    ItemSelectionHandler(PageSetupPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        PageSetupPanel.invokeToggleBrowseLink(this.panel, e);
    }

    final PageSetupPanel panel;
}
