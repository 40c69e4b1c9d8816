/*
 * Each action event applies the panel through PanelController.applyPanel on the controller
 * supplied at construction; the event's details are unused.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionHandler implements ActionListener {

    PanelActionHandler(PanelController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PanelController.applyPanel(this.controller);
    }

    final PanelController controller;
}
