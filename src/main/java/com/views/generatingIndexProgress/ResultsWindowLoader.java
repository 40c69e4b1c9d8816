/*
 * Builds the results editing window from the dialog's edit data on a worker thread, with the
 * global loading dialog shown around the construction. When the work finishes, done posts
 * ShowResultsWindow to the event dispatch thread, which reads the built window back through get.
 */
package com.views.generatingIndexProgress;

import com.views.GlobalState;
import com.views.editResults.EditResultsView;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

class ResultsWindowLoader extends SwingWorker {
    final GeneratingIndexDialog dialog;

    ResultsWindowLoader(GeneratingIndexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final EditResultsView doInBackground() {
        GlobalState.showLoadingDialog();
        EditResultsView resultsView = new EditResultsView(GeneratingIndexDialog.getEditData(dialog));
        GlobalState.hideLoadingDialog();

        return resultsView;
    }

    @Override
    protected final void done() {
        SwingUtilities.invokeLater(new ShowResultsWindow(this));
        super.done();
    }

    static final GeneratingIndexDialog getDialog(ResultsWindowLoader worker) {
        return worker.dialog;
    }
}
