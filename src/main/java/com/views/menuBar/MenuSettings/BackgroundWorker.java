/*
 * SwingWorker that keeps a ButtonController reference; its background step does nothing and
 * returns null.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.SwingWorker;

class BackgroundWorker extends SwingWorker {

    final ButtonController target;

    BackgroundWorker(ButtonController buttonController) {
        super();
        target = buttonController;
    }
    @Override
    public final Void doInBackground() {
        return null;
    }
}
