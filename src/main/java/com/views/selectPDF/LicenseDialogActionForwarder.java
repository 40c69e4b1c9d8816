/*
 * Routes a click to HelpMenu.callShowLicenseDialog, which builds a new LicenseDialog parented to
 * the menu's top-level JFrame on each call.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that forwards to HelpMenu's license dialog.
 */
class LicenseDialogActionForwarder implements ActionListener {

    final HelpMenu owner;

    LicenseDialogActionForwarder(HelpMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        HelpMenu.callShowLicenseDialog(owner);
    }
}
