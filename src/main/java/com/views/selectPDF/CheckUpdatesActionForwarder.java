/*
 * Routes a click through HelpMenu.callCheckUpdates, which hands the request on to the menu's
 * owning PdfSelectionFrame. The event details are not used.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that forwards to HelpMenu's check-updates action.
 */
class CheckUpdatesActionForwarder implements ActionListener {

    final HelpMenu owner;

    CheckUpdatesActionForwarder(HelpMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        HelpMenu.callCheckUpdates(owner);
    }

}
