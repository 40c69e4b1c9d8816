/*
 * Calls PdfSelectionFrame.callOnSettingsAction for the stored frame on every action from its
 * source. The ActionEvent is dropped, so every trigger behaves the same.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener forwarding to PdfSelectionFrame's settings action.
 */
class SettingsActionForwarder implements ActionListener {

    final PdfSelectionFrame owner;

    SettingsActionForwarder(PdfSelectionFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PdfSelectionFrame.callOnSettingsAction(owner);
    }
}
