/*
 * Routes each action event to FontManagerPanel.onApply for the stored panel; only the panel is
 * passed on, never the event object.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionHandler implements ActionListener {

    ApplyActionHandler(FontManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        FontManagerPanel.onApply(this.panel);
    }

    final FontManagerPanel panel;
}
