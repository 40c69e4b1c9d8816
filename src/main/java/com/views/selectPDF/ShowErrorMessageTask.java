/*
 * Beeps and shows a message with no parent through MessageDialogs, reading both texts from
 * PdfSelectionFrame's bundle. The stored frame is never read.
 */
package com.views.selectPDF;

import javax.swing.JDialog;

import com.controllers.common.MessageDialogs;

/**
 * Beeps and displays an error dialog with look-and-feel decorations enabled.
 */
class ShowErrorMessageTask implements Runnable {

    final PdfSelectionFrame controller;

    ShowErrorMessageTask(PdfSelectionFrame controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // This static flag applies to every JDialog created afterwards and is not reset here.
        JDialog.setDefaultLookAndFeelDecorated(true);
        MessageDialogs.showMessageDialogAndBeep(null, null,
                PdfSelectionFrame.bundle.getString(StringLookup.StringDecoder.decode(-6814)),
                PdfSelectionFrame.bundle.getString(StringLookup.StringDecoder.decode(104)),
                0);
    }

}
