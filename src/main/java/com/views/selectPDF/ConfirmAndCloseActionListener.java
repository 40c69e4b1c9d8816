/*
 * Forwards any action on its source to PageSelectDialog.callConfirmAndClose for the dialog passed
 * to the constructor. The event is discarded, so only the fact that an action happened counts.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that forwards to PageSelectDialog's confirm-and-close action.
 */
class ConfirmAndCloseActionListener implements ActionListener {

    final PageSelectDialog owner;

    ConfirmAndCloseActionListener(PageSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PageSelectDialog.callConfirmAndClose(owner);
    }
}
