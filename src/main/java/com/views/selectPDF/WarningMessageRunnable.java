package com.views.selectPDF;

import javax.swing.JDialog;

import com.controllers.common.MessageDialogs;

/**
 * Shows a warning dialog and beeps.
 */
class WarningMessageRunnable implements Runnable {

    final PdfSelectionFrame owner;

    WarningMessageRunnable(final PdfSelectionFrame aThis) {

        this.owner = aThis;
    }

    /**
     * setDefaultLookAndFeelDecorated is global, so it affects every dialog created afterwards, not
     * only this warning. The message has no parent component.
     */
    @Override
    public final void run() {
        // Use the look and feel's window decorations for new dialogs
        JDialog.setDefaultLookAndFeelDecorated(true);

        // Displays a warning dialog and beeps
        MessageDialogs.showMessageDialogAndBeep(null, null, PdfSelectionFrame.bundle.getString(StringLookup.StringDecoder.decode(67375)), PdfSelectionFrame.bundle.getString(StringLookup.StringDecoder.decode(3328)), 2);
    }
}
