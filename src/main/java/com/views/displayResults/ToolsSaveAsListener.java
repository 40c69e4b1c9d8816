/*
 * Forwards each action event to DisplayFilterController.triggerSaveAs for the controller passed at
 * construction; the event object is not read.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolsSaveAsListener implements ActionListener {

    final DisplayFilterController owner;

    ToolsSaveAsListener(DisplayFilterController theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DisplayFilterController.triggerSaveAs(owner);
    }
}
