/*
 * Finishes a page check for ValidatePdfWorker: depending on the flag, it either opens a new
 * PageSelectDialog stored on the validator's owner, or focuses that owner's pages field with its
 * text selected.
 */
package com.views.selectPDF;

class SelectPdfFocusTask implements Runnable
{
	final ValidatePdfWorker validator;
	private final boolean showPageDialog;
	private final PdfSelectionFrame dialog;

	SelectPdfFocusTask(ValidatePdfWorker validator, boolean showPageDialog, PdfSelectionFrame dialog) {
		this.validator = validator;
		this.showPageDialog = showPageDialog;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (showPageDialog) {
			// A new dialog is built on every run from the constructor's frame, then stored on the
			// validator's owner and shown from there.
			PdfSelectionFrame.setPageSelectDialog(
					ValidatePdfWorker.getOwner(validator),
					new PageSelectDialog(dialog));
			PdfSelectionFrame.getPageSelectDialog(
					ValidatePdfWorker.getOwner(validator)).setVisible(true);
		} else {
			(PdfSelectionFrame.getPagesField(
					ValidatePdfWorker.getOwner(validator))).requestFocus();
			(PdfSelectionFrame.getPagesField(
					ValidatePdfWorker.getOwner(validator))).selectAll();
		}
	}
}
