/*
 * Routes each action event, such as a button press, to ActionPanel2.hideDialog for the dialog
 * supplied at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideDialogListener implements ActionListener {

    final ActionPanel2 dialog;

    HideDialogListener(ActionPanel2 ap2) {
        this.dialog = ap2;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActionPanel2.hideDialog(dialog);
    }

}
