/*
 * Sends each action to ProjectFileMenu.triggerSaveAs, which runs the menu's runSaveAs and the
 * controller's saveProjectAs.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAsListener implements ActionListener {

    final ProjectFileMenu owner;

    SaveAsListener(ProjectFileMenu theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ProjectFileMenu.triggerSaveAs(owner);
    }
}
