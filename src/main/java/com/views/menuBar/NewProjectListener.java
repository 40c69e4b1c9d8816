/*
 * Starts a new project through MenuItems.newProject, for the menu it was built with, whenever its
 * action fires.
 */
package com.views.menuBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewProjectListener implements ActionListener {
    final MenuItems menu;

    NewProjectListener(MenuItems menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        MenuItems.newProject(menu);
    }
}
