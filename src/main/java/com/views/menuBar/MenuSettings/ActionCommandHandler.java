/*
 * Forwards every action event to ActionPanel's static onAction handler for the panel given at
 * construction, ignoring the event itself.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionCommandHandler implements ActionListener {

    ActionCommandHandler(ActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActionPanel.onAction(this.panel);
    }

    final ActionPanel panel;
}
