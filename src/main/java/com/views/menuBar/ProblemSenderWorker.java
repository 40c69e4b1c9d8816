/*
 * Calls sendProblem on the report dialog from a SwingWorker background thread and returns no
 * result.
 */
package com.views.menuBar;

import javax.swing.SwingWorker;

class ProblemSenderWorker extends SwingWorker {
    final ProblemReportDialog dialog;

    ProblemSenderWorker(ProblemReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Void doInBackground() {
        dialog.sendProblem();
        return null;
    }
}
