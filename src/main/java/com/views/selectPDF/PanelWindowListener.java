/*
 * Maps three window events onto PdfSelectionFrame's static hooks for the stored frame: activation
 * to onWindowActivated, opening to onWindowOpened and closing to onWindowClosing. Other window
 * events keep WindowAdapter's empty defaults.
 */
package com.views.selectPDF;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PanelWindowListener extends WindowAdapter {

    final PdfSelectionFrame owner;

    PanelWindowListener(final PdfSelectionFrame aThis) {

        this.owner = aThis;
    }

    @Override
    public final void windowActivated(final WindowEvent evt) {
        PdfSelectionFrame.onWindowActivated(owner);
    }

    @Override
    public final void windowOpened(final WindowEvent evt) {
        PdfSelectionFrame.onWindowOpened(owner);
    }

    @Override
    public final void windowClosing(final WindowEvent evt) {
        PdfSelectionFrame.onWindowClosing(owner);
    }
}
