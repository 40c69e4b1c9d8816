/*
 * Beeps and shows a message with no parent through MessageDialogs, with both texts taken from
 * PdfSelectionFrame's bundle. Unlike ShowErrorMessageTask it leaves the JDialog decoration flag
 * untouched, and its stored frame is never read.
 */
package com.views.selectPDF;

import com.controllers.common.MessageDialogs;

/** Beeps and displays a message dialog. */
class ShowMessageTask implements Runnable {

    final PdfSelectionFrame controller;

    ShowMessageTask(PdfSelectionFrame controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        MessageDialogs.showMessageDialogAndBeep(null, null,
                PdfSelectionFrame.bundle.getString(StringLookup.StringDecoder.decode(-5839)),
                PdfSelectionFrame.bundle.getString(StringLookup.StringDecoder.decode(104)),
                0);
    }

}
