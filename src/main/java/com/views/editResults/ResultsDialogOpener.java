package com.views.editResults;

import java.util.ArrayList;

import javax.swing.JFrame;

import com.views.GlobalState;

/**
 * Opens the dialog for the given list in front of the frame, after hiding the loading dialog.
 */
class ResultsDialogOpener implements Runnable {
    final DuplicateWordsWorker hideLoadingDialog;
    private final JFrame toFront;
    private final ArrayList items;

    /**
     * Creates a runnable for the given worker.
     *
     * @param worker worker owning the runnable
     * @param front frame that owns the dialog
     * @param duplicates entries shown in the dialog
     */
    ResultsDialogOpener(final DuplicateWordsWorker worker, final JFrame front,
                        final ArrayList duplicates) {
        this.hideLoadingDialog = worker;
        this.toFront = front;
        this.items = duplicates;
    }

    /**
     * Creates and shows the dialog.
     */
    @Override public final void run() {
        // The dialog is built before the loading dialog is hidden, so the loading indicator stays
        // up during construction. The frame is then raised before the dialog is shown in front of
        // it.
        CancelableDialog aDupListUI = new CancelableDialog(
                this.toFront, this.items);
        GlobalState.hideLoadingDialog();
        this.toFront.toFront();
        aDupListUI.setVisible(true);
    }
}
