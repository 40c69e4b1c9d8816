/*
 * Maps three window events of the problem report dialog to static handlers: activation goes to
 * handleCancelLoading, closing to handleClose, and the first opening to handleToolTips. Activation
 * can fire many times, so handleCancelLoading may run repeatedly.
 */
package com.views.menuBar;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MenuWindowListener extends WindowAdapter {
    final ProblemReportDialog owner;

    MenuWindowListener(ProblemReportDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void windowActivated(WindowEvent e) {
        ProblemReportDialog.handleCancelLoading(owner);
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        ProblemReportDialog.handleClose(owner);

    }

    @Override
    public final void windowOpened(WindowEvent e) {
        ProblemReportDialog.handleToolTips(owner);
    }
}
