/*
 * Passes each action event on unchanged to PdfSelectionFrame.callOnActionEvent for the frame given
 * at construction. The frame's handler therefore sees the original source and command.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener forwarding the action event to PdfSelectionFrame.
 */
class ActionEventForwarder implements ActionListener {

    final PdfSelectionFrame owner;

    ActionEventForwarder(PdfSelectionFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PdfSelectionFrame.callOnActionEvent(owner, e);
    }
}
