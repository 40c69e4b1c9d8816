/*
 * Calls QueryBuilderDialog.callRefreshAcceptState for the owning dialog on each action event and
 * passes nothing from the event itself.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryActionListener implements ActionListener {
    final QueryBuilderDialog owner;

    QueryActionListener(QueryBuilderDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        QueryBuilderDialog.callRefreshAcceptState(this.owner);
    }
}
