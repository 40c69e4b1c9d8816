/*
 * Turns each action event into a call to ButtonController.handleAction on the controller supplied
 * at construction, discarding the event's details.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionHandler implements ActionListener {

    ButtonActionHandler(ButtonController control) {
        this.controller = control;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ButtonController.handleAction(this.controller);
    }

    final ButtonController controller;
}
