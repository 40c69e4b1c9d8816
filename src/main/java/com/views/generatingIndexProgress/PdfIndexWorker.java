/*
 * Runs index generation off the event dispatch thread. It first loads the generation data, then
 * builds a specific-words index when the global mode equals 3, and the full PDF index for the
 * global file otherwise. An IOException is kept in a volatile field so that done, which runs after
 * the work finishes, can show it in an error dialog. Without a failure, completion is handed to
 * CompletionNotifier.
 */
package com.views.generatingIndexProgress;

import com.views.GlobalState;

import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import strings.StringDecoder;

class PdfIndexWorker extends SwingWorker {
    final GeneratingIndexDialog dialog;
    private volatile IOException failure;

    PdfIndexWorker(GeneratingIndexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Void doInBackground() {
        GeneratingIndexDialog.getIndexGenerator(dialog).loadPDFGenerationData();

        try {
            if (GlobalState.getIndexSpecificWords() == 3) {
                GeneratingIndexDialog.generateSpecificWordsIndex(dialog, GlobalState.getPdfFile());
            } else {
                dialog.generatePDFIndex(GlobalState.getPdfFile());
            }
        } catch (IOException e) {
            GeneratingIndexDialog.logger.debug(StringDecoder.decode(28813));
            e.printStackTrace();
            failure = e;
        }
        return null;
    }

    @Override
    protected final void done() {
        super.done();
        if (failure != null) {
            JOptionPane.showMessageDialog(null, failure.toString(), null, JOptionPane.ERROR_MESSAGE);
        } else {
            SwingUtilities.invokeLater(new CompletionNotifier(this));
        }
    }

    static final GeneratingIndexDialog getDialog(PdfIndexWorker worker) {
        return worker.dialog;
    }
}
