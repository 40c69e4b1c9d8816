/*
 * On each click calls HelpMenu.callStartUpdateCheck, which creates and executes a fresh
 * UpdateCheckWorker so the update checker runs off the event thread.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that starts HelpMenu's background update check.
 */
class StartUpdateCheckActionForwarder implements ActionListener {

    final HelpMenu owner;

    StartUpdateCheckActionForwarder(HelpMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        HelpMenu.callStartUpdateCheck(owner);
    }
}
