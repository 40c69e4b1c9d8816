/*
 * Calls the menu's saveMenuItemActionPerformed, which saves directly or falls back to save as when
 * no project path is stored.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {

    final ProjectFileMenu owner;

    SaveListener(ProjectFileMenu theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.saveMenuItemActionPerformed();
    }
}
