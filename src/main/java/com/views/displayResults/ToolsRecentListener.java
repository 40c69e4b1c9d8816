/*
 * Forwards each action event to DisplayFilterController.triggerRecent for the controller passed at
 * construction; the event object is not read.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolsRecentListener implements ActionListener {

    final DisplayFilterController owner;

    ToolsRecentListener(DisplayFilterController theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DisplayFilterController.triggerRecent(owner);
    }
}
