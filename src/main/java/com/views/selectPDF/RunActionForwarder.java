/*
 * Calls PdfSelectionFrame.callOnRunAction for the stored frame whenever its source fires an
 * action. The ActionEvent is not passed on, so all triggers behave alike.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener forwarding to PdfSelectionFrame's run action.
 */
class RunActionForwarder implements ActionListener {

    final PdfSelectionFrame owner;

    RunActionForwarder(PdfSelectionFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PdfSelectionFrame.callOnRunAction(owner);
    }
}
