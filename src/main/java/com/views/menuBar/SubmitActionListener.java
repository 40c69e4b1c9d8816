/*
 * Forwards an action event to ProblemReportDialog.handleSubmit with the report dialog captured at
 * construction; the event is ignored.
 */
package com.views.menuBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubmitActionListener implements ActionListener {
    final ProblemReportDialog owner;

    SubmitActionListener(ProblemReportDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        ProblemReportDialog.handleSubmit(owner);
    }
}
