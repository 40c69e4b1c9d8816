/*
 * Passes each caret update to QueryBuilderDialog.callRefreshAcceptState for the owner dialog, so
 * that dialog refreshes every time the caret of a watched text component moves.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class QueryBuilderCaretListener implements CaretListener {
    final QueryBuilderDialog owner;

    QueryBuilderCaretListener(QueryBuilderDialog owner) {
        this.owner = owner;
    }

    @Override // javax.swing.event.CaretListener
    public final void caretUpdate(CaretEvent e) {
        QueryBuilderDialog.callRefreshAcceptState(this.owner);
    }
}
