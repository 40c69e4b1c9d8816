/*
 * Forwards each action event to HelpMenu.triggerSettingsDialog for the menu given at construction;
 * the event itself is ignored.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProcessMenuRecentListener implements ActionListener {

    final HelpMenu owner;

    ProcessMenuRecentListener(HelpMenu theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        HelpMenu.triggerSettingsDialog(owner);
    }
}
