/*
 * On each action event, calls QueryBuilderDialog.callRemoveLastPart for the owning dialog; the
 * event's source and command are not examined.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveLastPartListener implements ActionListener {
    final QueryBuilderDialog owner;

    RemoveLastPartListener(QueryBuilderDialog owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        QueryBuilderDialog.callRemoveLastPart(this.owner);
    }
}
