/*
 * Forwards each action event to HelpMenu.triggerAboutDialog for the help menu passed at
 * construction, ignoring the event object.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProjectMenuSaveAsListener implements ActionListener {

    final HelpMenu owner;

    ProjectMenuSaveAsListener(HelpMenu theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        HelpMenu.triggerAboutDialog(owner);
    }
}
