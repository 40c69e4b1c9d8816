/*
 * Sends each action event to ItemController.handleAction for the owning controller; the event
 * object is discarded, so the controller reads state from its own fields.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemActionListener implements ActionListener {
    final ItemController owner;

    ItemActionListener(ItemController owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        ItemController.handleAction(this.owner);
    }
}
