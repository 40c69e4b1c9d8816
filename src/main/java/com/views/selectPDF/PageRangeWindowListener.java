/*
 * Hooks the dialog's window lifecycle. The first time the window opens it refreshes tool tips, and
 * when the user asks to close the window it runs the dialog's cancel handling.
 */
package com.views.selectPDF;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * WindowListener that forwards window-opened and window-closing events
 * to PageRangeDialog.
 */
class PageRangeWindowListener extends WindowAdapter {

    final PageRangeDialog owner;

    PageRangeWindowListener(PageRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void windowOpened(WindowEvent e) {
        PageRangeDialog.callRefreshToolTips(owner);
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        PageRangeDialog.callOnCancel(owner);
    }
}
