/*
 * Forwards each action event to DisplayFilterController.triggerClose for the controller passed at
 * construction; the event object is not read.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolsCloseListener implements ActionListener {

    final DisplayFilterController owner;

    ToolsCloseListener(DisplayFilterController theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DisplayFilterController.triggerClose(owner);
    }
}
