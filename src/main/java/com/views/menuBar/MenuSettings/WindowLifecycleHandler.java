/*
 * Links the window's lifecycle to FontChooserDialog: when the window first opens, onOpened runs
 * for the stored dialog, and a close request from the window calls onClosing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowLifecycleHandler extends WindowAdapter {

    WindowLifecycleHandler(FontChooserDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void windowOpened(WindowEvent e) {
        FontChooserDialog.onOpened(this.chooser);
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        FontChooserDialog.onClosing(this.chooser);
    }

    final FontChooserDialog chooser;
}
