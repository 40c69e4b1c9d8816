/*
 * Every action event calls PanelController.onPanelReset for the stored controller, ignoring the
 * event's source and command.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelResetHandler implements ActionListener {

    PanelResetHandler(PanelController control) {
        this.control = control;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PanelController.onPanelReset(this.control);
    }

    final PanelController control;
}
