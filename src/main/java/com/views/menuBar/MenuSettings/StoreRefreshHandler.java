/*
 * Every action event calls ActionController.onStoreRefresh for the stored controller; the event's
 * source and command are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StoreRefreshHandler implements ActionListener {

    StoreRefreshHandler(ActionController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActionController.onStoreRefresh(this.controller);
    }

    final ActionController controller;
}
