/*
 * Turns any action on its source into a call to PdfSelectionFrame.callOnHelpAction for the frame
 * given at construction, ignoring the ActionEvent's contents.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener forwarding to PdfSelectionFrame's help action.
 */
class HelpActionForwarder implements ActionListener {

    final PdfSelectionFrame owner;

    HelpActionForwarder(PdfSelectionFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PdfSelectionFrame.callOnHelpAction(owner);
    }
}
