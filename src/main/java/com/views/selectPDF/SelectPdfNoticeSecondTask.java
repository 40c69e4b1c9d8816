/*
 * Turns on look-and-feel decoration for new JDialogs, then shows a beeping, parentless message
 * dialog whose text and title come from PdfSelectionFrame's message bundle.
 */
package com.views.selectPDF;

import javax.swing.JDialog;

import com.controllers.common.MessageDialogs;

import strings.StringDecoder;

class SelectPdfNoticeSecondTask implements Runnable
{
	final PdfSelectionFrame dialog;

	SelectPdfNoticeSecondTask(PdfSelectionFrame dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		// Set first so the dialog created by the call below picks up the decoration.
		JDialog.setDefaultLookAndFeelDecorated(true);
		MessageDialogs.showMessageDialogAndBeep(
				null, null,
				PdfSelectionFrame.messages.getString(
						StringDecoder.decode(1612)),
				PdfSelectionFrame.messages.getString(
						StringDecoder.decode(104)),
				0);
	}
}
