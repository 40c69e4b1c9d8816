/*
 * Ties the dialog window's lifecycle to IndexLettersDialog: opening the window runs
 * setupAfterOpenFrom, and a close request from the window runs onCancelFrom for the stored dialog.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowEventHandler extends WindowAdapter {

    WindowEventHandler(IndexLettersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void windowOpened(WindowEvent e) {
        IndexLettersDialog.setupAfterOpenFrom(this.dialog);
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        IndexLettersDialog.onCancelFrom(this.dialog);
    }

    final IndexLettersDialog dialog;
}
