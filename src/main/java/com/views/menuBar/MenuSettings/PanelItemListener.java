/*
 * Forwards each item state change to PanelController.onItemStateChanged for the owning controller;
 * the ItemEvent is not passed, so selection must be read elsewhere.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelItemListener implements ItemListener {
    final PanelController owner;

    PanelItemListener(PanelController owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ItemListener
    public final void itemStateChanged(ItemEvent e) {
        PanelController.onItemStateChanged(this.owner);
    }
}
