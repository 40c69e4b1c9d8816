package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowLifecycleHandler extends WindowAdapter {

    WindowLifecycleHandler(FontChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void windowOpened(WindowEvent e) {
        FontChooser.onOpened(this.chooser);
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        FontChooser.onClosing(this.chooser);
    }

    final FontChooser chooser;
}
