/*
 * Checks the user's PDF page selection in the background before the main window opens. After
 * validation it compares the selected page count with the document's, runs the range checker and,
 * on Windows, may ask for confirmation on large documents. If every check passes it queues
 * SelectPdfMaximizeTask; if validation fails, focus returns to the pages field with its text
 * selected.
 */
package com.views.selectPDF;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import com.controllers.common.MessageDialogs;
import com.controllers.common.PlatformUtils;
import com.views.GlobalState;

import app.settings.SettingsManager;
import strings.StringDecoder;

class SelectPdfGenerateWorker extends SwingWorker<Void, Void>
{
	final PdfSelectionFrame dialog;
	private final PdfSelectionFrame parent;

	SelectPdfGenerateWorker(PdfSelectionFrame dialog, PdfSelectionFrame parent) {
		this.dialog = dialog;
		this.parent = parent;
	}

	@Override
	public final Void doInBackground() {
		PdfSelectionFrame.getPdfButton(dialog).setEnabled(false);
		boolean pdfPagesValidated = dialog.validatePDFSelected();
		// Queued whatever the validation outcome, and before any of the early returns below, so it
		// runs in every path.
		SwingUtilities.invokeLater(new EnableMenuTask(this));
		if (pdfPagesValidated) {
			int numberOfPages = (GlobalState.getPdfFile()).getNumberOfPages();
			// Example: a 25-page file in trial mode gives numberOfPages 10, so only 10 selected
			// pages are required to continue.
			if (GlobalState.isTrialVersion() && numberOfPages > 10) {
				numberOfPages = 10;
			}

			// With 25 pages in full mode, selecting 20 stops here; the message shows the selected
			// count and the file's uncapped page count.
			if ((GlobalState.getPdfPagesNumbers()).size() < numberOfPages) {
				String message = new StringBuilder(PdfSelectionFrame.messages.getString(
						StringDecoder.decode(14156)))
						.append((GlobalState.getPdfPagesNumbers()).size())
						.append(PdfSelectionFrame.messages.getString(StringDecoder.decode(14182)))
						.append((GlobalState.getPdfFile()).getNumberOfPages())
						.append(PdfSelectionFrame.messages.getString(StringDecoder.decode(14208)))
						.append(PdfSelectionFrame.messages.getString(StringDecoder.decode(66272)))
						.toString();
				MessageDialogs.showMessageDialogAndBeep(parent, null, message,
						PdfSelectionFrame.messages.getString(StringDecoder.decode(104)),
						0);
				return null;
			}

			if (!(PdfSelectionFrame.getRangeChecker(dialog)).isPagesRangesToIndexValid(parent)) {
				return null;
			}

			// Large documents on Windows with little configured memory: ask before continuing.
			if (numberOfPages >= 700 && PlatformUtils.isWin()) {
				// Settings are created on the first large-document run and kept on the frame, but
				// readUserSettings is called again on every run.
				if (PdfSelectionFrame.getSettings(dialog) == null) {
					PdfSelectionFrame.setSettings(dialog, new SettingsManager());
				}

				(PdfSelectionFrame.getSettings(dialog)).readUserSettings(StringDecoder.decode(23902));
				if ((PdfSelectionFrame.getSettings(dialog)).getGeneralSettings()
						.getMemory() <= 512) {
					String memoryMessage = PdfSelectionFrame.messages.getString(StringDecoder.decode(66298));
					// Any answer other than 0 ends the worker without queuing the main window.
					if (MessageDialogs.showConfirmDialogAndBeep(
							null, null,
							memoryMessage,
							PdfSelectionFrame.messages.getString(StringDecoder.decode(66319)),
							0, 2) != 0) {
						return null;
					}
				}
			}

			SwingUtilities.invokeLater(new SelectPdfMaximizeTask(this, parent));
		} else {
			(PdfSelectionFrame.getPagesField(dialog)).requestFocus();
			(PdfSelectionFrame.getPagesField(dialog)).selectAll();
		}

		return null;
	}

	static final PdfSelectionFrame getDialog(SelectPdfGenerateWorker worker) {
		return worker.dialog;
	}
}
