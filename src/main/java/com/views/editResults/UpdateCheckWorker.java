package com.views.editResults;

import javax.swing.SwingWorker;

/**
 * Runs the update check off the event thread. There is no done(), so nothing runs afterwards on
 * the event thread.
 */
class UpdateCheckWorker extends SwingWorker<Void, Void> {
    final HelpMenu owner;

    /**
     * Creates a worker for the given menu.
     *
     * @param menu menu owning the worker
     */
    UpdateCheckWorker(final HelpMenu menu) {
        this.owner = menu;
    }

    /**
     * Executes work on the background thread.
     *
     * @return always null
     */
    @Override public final Void doInBackground() {
        // Anything thrown here is kept by the SwingWorker and is seen only through get(), which
        // this class never calls.
        HelpMenu.invokeRunUpdateCheck(owner);
        return null;
    }
}
