/*
 * Forwards every action event to ActionPanel2's static onAction for the bound panel, without
 * passing the event itself along.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonClickHandler implements ActionListener {

    ButtonClickHandler(ActionPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActionPanel2.onAction(this.panel);
    }

    final ActionPanel2 panel;
}
