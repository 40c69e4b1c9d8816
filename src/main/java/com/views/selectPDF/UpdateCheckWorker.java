package com.views.selectPDF;

import javax.swing.SwingWorker;

/**
 * SwingWorker that runs the update check of a HelpMenu in the background.
 */
class UpdateCheckWorker extends SwingWorker<Void, Void> {

    final HelpMenu owner;

    UpdateCheckWorker(HelpMenu owner) {
        this.owner = owner;
    }

    @Override
    public final Void doInBackground() {
        // Runs on a worker thread and returns null, since the Void result carries nothing.
        HelpMenu.callRunUpdateChecker(owner);
        return null;
    }
}
