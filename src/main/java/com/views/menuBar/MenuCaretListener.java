/*
 * Calls ProblemReportDialog.handleTextChanged on every caret update of the component it is
 * attached to, ignoring the event details.
 */
package com.views.menuBar;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class MenuCaretListener implements CaretListener {
    final ProblemReportDialog owner;

    MenuCaretListener(ProblemReportDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void caretUpdate(CaretEvent e) {
        ProblemReportDialog.handleTextChanged(owner);
    }
}
