package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class QueryCaretListener implements CaretListener {
    final QueryBuilderDialog owner;

    QueryCaretListener(QueryBuilderDialog owner) {
        this.owner = owner;
    }

    @Override // javax.swing.event.CaretListener
    public final void caretUpdate(CaretEvent e) {
        QueryBuilderDialog.callRefreshAcceptStateAlt(this.owner);
    }
}
