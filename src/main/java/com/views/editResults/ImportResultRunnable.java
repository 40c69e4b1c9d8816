/*
 * Runs once an import has finished: it hides the loading dialog and, only if the results view
 * still flags an import in progress, clears that flag and shows an information dialog. The message
 * joins the successful, failed and skipped word counts, each followed by its bundle text, with a
 * decoded separator between the parts.
 */
package com.views.editResults;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

class ImportResultRunnable implements Runnable {

    final ImportWordsWorker owner;
    private final app.wordindex.WordIndexTransfer result;

    ImportResultRunnable(ImportWordsWorker owner, app.wordindex.WordIndexTransfer result) {
        super();

        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        GlobalState.hideLoadingDialog();
        // Clearing the flag before showing the dialog means a second run for the same import shows
        // nothing.
        if (EditResultsView.isImporting(ImportWordsWorker.getResultsView(owner))) {
            EditResultsView.setImporting(ImportWordsWorker.getResultsView(owner), false);
            // This static setting affects every JDialog created afterwards, not only this message.
            JDialog.setDefaultLookAndFeelDecorated(true);

            MessageDialogs.showMessageDialogAndBeep(null, null,
                    result.getSuccessImportWordsCount() +
                            EditResultsView.bundle.getString(StringLookup.StringDecoder.decode(17576)) +
                            StringLookup.StringDecoder.decode(2178) +
                            result.getFailedImportWordsCount() +
                            EditResultsView.bundle.getString(StringLookup.StringDecoder.decode(17596)) +
                            StringLookup.StringDecoder.decode(2178) +
                            result.getSkippedImportWordsCount() +
                            EditResultsView.bundle.getString(StringLookup.StringDecoder.decode(17616)),
                    EditResultsView.bundle.getString(StringLookup.StringDecoder.decode(17636)),
                    JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
