/*
 * Sends each action event to OptionPanel.onOptionAction with the panel given at construction,
 * without passing the event itself.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionActionHandler implements ActionListener {

    OptionActionHandler(OptionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        OptionPanel.onOptionAction(this.panel);
    }

    final OptionPanel panel;
}
