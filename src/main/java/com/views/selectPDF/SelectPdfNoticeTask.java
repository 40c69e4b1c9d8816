/*
 * Shows a beeping message dialog with no parent, its text and title looked up in
 * PdfSelectionFrame's message bundle, after enabling look-and-feel decoration for new JDialogs.
 */
package com.views.selectPDF;

import javax.swing.JDialog;

import com.controllers.common.MessageDialogs;

import strings.StringDecoder;

class SelectPdfNoticeTask implements Runnable
{
	final PdfSelectionFrame dialog;

	SelectPdfNoticeTask(PdfSelectionFrame dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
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
