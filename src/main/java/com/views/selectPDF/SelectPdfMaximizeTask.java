/*
 * Opens the main window after SelectPdfGenerateWorker accepts a selection. It keeps the main frame
 * on the worker's dialog, hides the selection frame, then shows, maximizes if needed and raises
 * the main frame before handing it to the controller's projectNeedSaving.
 */
package com.views.selectPDF;

import com.views.generateIndex.MainFrame;

class SelectPdfMaximizeTask implements Runnable
{
	final SelectPdfGenerateWorker generateWorker;
	private final PdfSelectionFrame frame;

	SelectPdfMaximizeTask(SelectPdfGenerateWorker generateWorker, PdfSelectionFrame frame) {
		this.generateWorker = generateWorker;
		this.frame = frame;
	}

	@Override
	public final void run() {
		// Only the first run creates the frame; later runs reuse the one stored on the dialog,
		// keeping its state.
		if (PdfSelectionFrame.getMainFrame(
				SelectPdfGenerateWorker.getDialog(generateWorker)) == null) {
			PdfSelectionFrame.setMainFrame(
					SelectPdfGenerateWorker.getDialog(generateWorker),
					new MainFrame(frame));
		}

		(PdfSelectionFrame.getMainFrame(
				SelectPdfGenerateWorker.getDialog(generateWorker))).checkThemeIsChanged();
		frame.setVisible(false);
		(PdfSelectionFrame.getMainFrame(
				SelectPdfGenerateWorker.getDialog(generateWorker))).checkIsWindowMaximized();
		(PdfSelectionFrame.getMainFrame(
				SelectPdfGenerateWorker.getDialog(generateWorker))).setVisible(true);
		(PdfSelectionFrame.getMainFrame(
				SelectPdfGenerateWorker.getDialog(generateWorker))).toFront();
		(PdfSelectionFrame.getController(
				SelectPdfGenerateWorker.getDialog(generateWorker))).projectNeedSaving(
				PdfSelectionFrame.getMainFrame(
						SelectPdfGenerateWorker.getDialog(generateWorker)));
	}
}
