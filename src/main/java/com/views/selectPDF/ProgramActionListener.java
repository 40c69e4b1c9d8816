/*
 * Forwards every action event to PdfSelectionFrame.handleProgramAction for the frame given at
 * construction, discarding the event object.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgramActionListener implements ActionListener {

    final PdfSelectionFrame owner;

    ProgramActionListener(final PdfSelectionFrame aThis) {

        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        PdfSelectionFrame.handleProgramAction(owner);
    }
}
