/*
 * Relays two window events of the indexing dialog to static handlers: closing goes to onClosing,
 * and the first opening goes to onOpened. Each handler receives the dialog stored at construction.
 */
package com.views.generatingIndexProgress;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogWindowListener extends WindowAdapter {
    final GeneratingIndexDialog dialog;

    DialogWindowListener(GeneratingIndexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        GeneratingIndexDialog.onClosing(dialog);
    }

    @Override
    public final void windowOpened(WindowEvent e) {

        GeneratingIndexDialog.onOpened(dialog);
    }

}
