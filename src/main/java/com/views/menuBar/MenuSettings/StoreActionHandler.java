/*
 * Turns each action event into a call to ActionController.performAction on the controller given at
 * construction, ignoring the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StoreActionHandler implements ActionListener {

    StoreActionHandler(ActionController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActionController.performAction(this.controller);
    }

    final ActionController controller;
}
