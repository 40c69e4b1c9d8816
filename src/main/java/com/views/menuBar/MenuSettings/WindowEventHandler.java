package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowEventHandler extends WindowAdapter {

    WindowEventHandler(EditWordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void windowOpened(WindowEvent e) {
        EditWordDialog.setupAfterOpenFrom(this.dialog);
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        EditWordDialog.onCancelFrom(this.dialog);
    }

    final EditWordDialog dialog;
}
