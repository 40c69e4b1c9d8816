/*
 * Relays any click on its source to the owning HelpMenu, which opens a new ProblemReportDialog;
 * the ActionEvent itself is not used.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that forwards to HelpMenu's about dialog.
 */
class AboutDialogActionForwarder implements ActionListener {

    final HelpMenu owner;

    AboutDialogActionForwarder(HelpMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        HelpMenu.callShowAboutDialog(owner);
    }

}
