/*
 * On any action event, asks the owning QueryBuilderDialog to clear its query through the static
 * callClearQuery hook; the event carries no data used here.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearQueryListener implements ActionListener {
    final QueryBuilderDialog owner;

    ClearQueryListener(QueryBuilderDialog owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        QueryBuilderDialog.callClearQuery(this.owner);
    }
}
