/*
 * Shows a beeping, parentless message dialog whose text depends on the platform: one bundle entry
 * on Windows, another elsewhere, both under the same title entry.
 */
package com.views.selectPDF;

import javax.swing.JDialog;

import com.controllers.common.MessageDialogs;
import com.controllers.common.PlatformUtils;

import strings.StringDecoder;

class SelectPdfWindowsMessageTask implements Runnable
{
	final PdfSelectionFrame dialog;

	SelectPdfWindowsMessageTask(PdfSelectionFrame dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		// Set before the dialog is built so whichever message dialog follows gets look-and-feel
		// decoration.
		JDialog.setDefaultLookAndFeelDecorated(true);
		if (PlatformUtils.isWin()) {
			MessageDialogs.showMessageDialogAndBeep(
					null, null,
					PdfSelectionFrame.messages.getString(
							StringDecoder.decode(1572)),
					PdfSelectionFrame.messages.getString(
							StringDecoder.decode(104)),
					0);
		} else {
			MessageDialogs.showMessageDialogAndBeep(
					null, null,
					PdfSelectionFrame.messages.getString(
							StringDecoder.decode(1592)),
					PdfSelectionFrame.messages.getString(
							StringDecoder.decode(104)),
					0);
		}
	}
}
