/*
 * Switches on look-and-feel decoration for JDialogs created afterwards, hides the global loading
 * dialog, then re-enables the given window and brings it to the front.
 */
package com.views.selectPDF;

import javax.swing.JDialog;
import javax.swing.JFrame;

import com.views.GlobalState;

class SelectPdfFinishTask implements Runnable
{
	final PdfSelectionFrame dialog;
	private final JFrame window;

	SelectPdfFinishTask(PdfSelectionFrame dialog, JFrame window) {
		this.dialog = dialog;
		this.window = window;
	}

	@Override
	public final void run() {
		JDialog.setDefaultLookAndFeelDecorated(true);
		GlobalState.hideLoadingDialog();
		window.setEnabled(true);
		window.toFront();
	}
}
