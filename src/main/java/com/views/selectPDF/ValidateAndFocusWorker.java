package com.views.selectPDF;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * SwingWorker that validates the selected PDF file.
 */
class ValidateAndFocusWorker extends SwingWorker<Void, Void> {
    /**
     * owner is validated and reset on failure. frame is where the page range dialog opens.
     */
    final PdfSelectionFrame owner;
    private final PdfSelectionFrame frame;
    private final boolean selected;

    ValidateAndFocusWorker(final PdfSelectionFrame frame, final PdfSelectionFrame passedView, final boolean selected) {
        this.owner = frame;
        this.frame = passedView;
        this.selected = selected;
    }

    /**
     * Validation runs off the event dispatch thread. Its result goes back via invokeLater because
     * Swing components are touched only on that thread. selected becomes the dialog's testMode.
     */
    @Override
    public final Void doInBackground() {
        // Check the validity of the selected PDF
        var validFile = owner.validatePDFSelected();

        // Hand the result to the event dispatch thread
        SwingUtilities.invokeLater(new SelectPdfRunnable(this, validFile, frame, selected));

        // No result value. get() would yield null.
        return null;
    }

    static final PdfSelectionFrame getOwner(ValidateAndFocusWorker worker) {
        return worker.owner;
    }
}
