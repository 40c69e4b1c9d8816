/*
 * On each mouse press over its component, calls ProblemReportDialog.handleSelectSubject with the
 * report dialog stored at construction.
 */
package com.views.menuBar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuPressListener extends MouseAdapter {
    final ProblemReportDialog owner;

    MenuPressListener(ProblemReportDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        ProblemReportDialog.handleSelectSubject(owner);
    }
}
