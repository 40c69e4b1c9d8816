/*
 * Forwards an action event to ProblemReportDialog.handleEscape with the report dialog captured at
 * construction; the event itself is ignored.
 */
package com.views.menuBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeActionListener implements ActionListener {
    final ProblemReportDialog owner;

    EscapeActionListener(ProblemReportDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        ProblemReportDialog.handleEscape(owner);
    }
}
