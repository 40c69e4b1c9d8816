/*
 * Routes each action event to EditFontQueryDialog.handleAction for the dialog it belongs to, so
 * one handler serves whichever control this listener is registered on.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFontQueryActionListener implements ActionListener {
    final EditFontQueryDialog owner;

    EditFontQueryActionListener(EditFontQueryDialog owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        EditFontQueryDialog.handleAction(this.owner);
    }
}
