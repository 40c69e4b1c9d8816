/*
 * Calls ProblemReportDialog.handleDescriptionChanged on every caret update of the component it is
 * attached to, passing the dialog stored at construction.
 */
package com.views.menuBar;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class MenuCaretListenerAlt implements CaretListener {
    final ProblemReportDialog owner;

    MenuCaretListenerAlt(ProblemReportDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void caretUpdate(CaretEvent e) {
        ProblemReportDialog.handleDescriptionChanged(owner);
    }
}
