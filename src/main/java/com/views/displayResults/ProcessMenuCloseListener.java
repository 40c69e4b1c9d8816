/*
 * Forwards each action event to HelpMenu.triggerBackgroundWorker for the menu given at
 * construction; the event itself is ignored.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProcessMenuCloseListener implements ActionListener {

    final HelpMenu owner;

    ProcessMenuCloseListener(HelpMenu theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        HelpMenu.triggerBackgroundWorker(owner);
    }
}
