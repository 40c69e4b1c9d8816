package com.views.selectPDF;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * SwingWorker that validates the selected PDF file.
 */
class ValidatePdfWorker extends SwingWorker<Void, Void> {
    /**
     * owner is validated. frame is passed to the focus task.
     */
    final PdfSelectionFrame owner;
    private final PdfSelectionFrame frame;

    ValidatePdfWorker(final PdfSelectionFrame frame, final PdfSelectionFrame passedView) {
        this.owner = frame;
        this.frame = passedView;
    }

    /**
     * If validatePDFSelected throws, invokeLater is never reached and nothing updates the UI.
     * SwingWorker keeps the exception until get() is called.
     */
    @Override
    public final Void doInBackground() {
        // Check the PDF file is correct
        var validFile = owner.validatePDFSelected();

        // Hand the result to the event dispatch thread
        SwingUtilities.invokeLater(new SelectPdfFocusTask(this, validFile, frame));

        return null;
    }

    static final PdfSelectionFrame getOwner(ValidatePdfWorker worker) {
        return worker.owner;
    }
}
