/*
 * Forwards a menu action to ProjectFileMenu.triggerClose, which reaches the owner panel's
 * thisWindowClosing through the menu's runClose.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {

    final ProjectFileMenu owner;

    CloseListener(ProjectFileMenu theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ProjectFileMenu.triggerClose(owner);
    }
}
