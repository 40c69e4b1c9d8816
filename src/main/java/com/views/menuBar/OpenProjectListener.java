/*
 * Calls MenuItems.openProject for the menu it was built with whenever its action fires; the event
 * is unused.
 */
package com.views.menuBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenProjectListener implements ActionListener {
    final MenuItems menu;

    OpenProjectListener(MenuItems menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        MenuItems.openProject(menu);

    }
}
