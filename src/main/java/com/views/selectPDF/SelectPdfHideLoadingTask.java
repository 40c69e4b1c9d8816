/*
 * Hides the global loading dialog, then re-enables the given window and brings it to the front;
 * unlike SelectPdfFinishTask it leaves dialog decoration unchanged.
 */
package com.views.selectPDF;

import javax.swing.JFrame;

import com.views.GlobalState;

class SelectPdfHideLoadingTask implements Runnable
{
	final PdfSelectionFrame dialog;
	private final JFrame window;

	SelectPdfHideLoadingTask(PdfSelectionFrame dialog, JFrame window) {
		this.dialog = dialog;
		this.window = window;
	}

	@Override
	public final void run() {
		GlobalState.hideLoadingDialog();
		window.setEnabled(true);
		window.toFront();
	}
}
