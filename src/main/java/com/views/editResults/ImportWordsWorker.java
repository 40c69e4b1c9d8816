/*
 * Background worker that imports words from the view's chosen file while a loading dialog is
 * shown. On a successful import it records an undo state, merges the imported words into global
 * data, queues a table refresh on the event thread and updates the view. Failures hide the loading
 * dialog and show an error dialog.
 */
package com.views.editResults;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;

import strings.StringDecoder;
import app.wordindex.WordIndexTransfer;

class ImportWordsWorker extends SwingWorker<Void, Void> {
    final EditResultsView view;
    
     ImportWordsWorker(EditResultsView view) {
        this.view = view;
     }
    
    @Override
    public final Void doInBackground() {
        WordIndexTransfer importExportTransfer = new WordIndexTransfer();
        
        // Shown before the try, so every catch branch below must hide it itself.
        GlobalState.showLoadingDialog();
        try {
            importExportTransfer.resetImportExportReportVariables();
            // A null import file throws NullPointerException from getAbsolutePath here and lands
            // in the first catch.
            if(importExportTransfer.importWordsFromFile(EditResultsView.getImportFile(view).getAbsolutePath())) {
                String undoActionLocal = StringDecoder.decode(17376);
                // The undo entry is recorded before the imported words are appended, so undoing
                // returns to the state before this import.
                view.addStateToUndoPojosList(undoActionLocal, "");
                importExportTransfer.appendImportedWordsToGlobalVariables();
                // Table work is posted to the event thread because doInBackground runs off it.
                SwingUtilities.invokeLater(new RefreshTableRunnable(this));
                EditResultsView.updateView(view, true);
            }
        } catch (NullPointerException e) {
            // Handled apart from other exceptions so it is logged with its own debug message and a
            // separate error text.
            e.printStackTrace();
            EditResultsView.log.debug(StringDecoder.decode(17393));
            GlobalState.hideLoadingDialog();
            MessageDialogs.showMessageDialogAndBeep(null, null, EditResultsView.messages.getString(StringDecoder.decode(17528)), EditResultsView.messages.getString(StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
            return null;
         } catch (Exception e) {
            GlobalState.hideLoadingDialog();
            com.controllers.common.MessageDialogs.showMessageDialogAndBeep(null, null, EditResultsView.messages.getString(StringDecoder.decode(14497)),
                   EditResultsView.messages.getString(StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            return null;
         } finally {
               // Runs on every path, including after the catch branches return, so the import
               // report is always posted to the event thread with whatever the transfer gathered.
               SwingUtilities.invokeLater(new ImportResultRunnable(this, importExportTransfer));
        }
        return null;
    }

    static final EditResultsView getResultsView(ImportWordsWorker worker) {
        return worker.view;
    }
}
