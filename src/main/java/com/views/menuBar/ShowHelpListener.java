/*
 * Calls MenuItems.showHelp for the stored menu whenever its action fires, ignoring the event
 * itself.
 */
package com.views.menuBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowHelpListener implements ActionListener {
    final MenuItems menu;

    ShowHelpListener(MenuItems menu) {

        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        MenuItems.showHelp(menu);
    }
}
