/*
 * Every action event calls FontOptionsPanel.callDefault for the panel supplied at construction;
 * the event's source and command are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionHandler implements ActionListener {

    MenuActionHandler(FontOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        FontOptionsPanel.callDefault(this.panel);
    }

    final FontOptionsPanel panel;
}
