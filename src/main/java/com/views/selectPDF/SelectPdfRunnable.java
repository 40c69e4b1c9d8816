package com.views.selectPDF;

/**
 * Runs on the event dispatch thread with a result already computed by the worker.
 */
class SelectPdfRunnable implements Runnable {

    final ValidateAndFocusWorker worker;
    private final boolean validFile;
    private final PdfSelectionFrame owner;
    private final boolean testMode;

    SelectPdfRunnable(final ValidateAndFocusWorker aThis, final boolean validFile, final PdfSelectionFrame frame, final boolean testMode) {

        this.worker = aThis;
        this.validFile = validFile;
        this.owner = frame;
        this.testMode = testMode;
    }

    @Override
    public final void run() {
        // If valid, show PageRangeDialog dialog
        if (validFile) {
            // Opens on the frame passed in. The invalid-file branch below acts on the worker's
            // owner, which the worker holds as a separate reference.
            new PageRangeDialog(owner, testMode).setVisible(true);

            // Otherwise, return the focus to the text field
        } else {
            // Select the PDF radio button and disable the page controls
            PdfSelectionFrame.getPdfRadioButton(ValidateAndFocusWorker.getOwner(worker)).setSelected(true);
            // The spinner and slider stay disabled while no valid PDF is loaded.
            PdfSelectionFrame.getPagesSpinner(ValidateAndFocusWorker.getOwner(worker)).setEnabled(false);
            PdfSelectionFrame.getPagesSlider(ValidateAndFocusWorker.getOwner(worker)).setEnabled(false);

            // Focus and highlight the text in the document field
            PdfSelectionFrame.getPdfPathField(ValidateAndFocusWorker.getOwner(worker)).requestFocus();
            // Highlights the whole path so the next keystroke replaces it.
            PdfSelectionFrame.getPdfPathField(ValidateAndFocusWorker.getOwner(worker)).selectAll();
        }
    }
}
