/*
 * Cancels the ActionPanel2 it holds through handleAction, which empties its selected names and
 * hides it; ActionPanel2 binds it to Escape.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionPanel2ActionListener implements ActionListener {
    final ActionPanel2 owner;

    ActionPanel2ActionListener(ActionPanel2 owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        ActionPanel2.handleAction(this.owner);
    }
}
