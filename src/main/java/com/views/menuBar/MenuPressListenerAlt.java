/*
 * On each mouse press over its component, calls ProblemReportDialog.handleClearPlaceholder with
 * the report dialog stored at construction.
 */
package com.views.menuBar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuPressListenerAlt extends MouseAdapter {
    final ProblemReportDialog owner;

    MenuPressListenerAlt(ProblemReportDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        ProblemReportDialog.handleClearPlaceholder(owner);
    }
}
