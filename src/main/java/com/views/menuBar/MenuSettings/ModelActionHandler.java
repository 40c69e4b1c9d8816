/*
 * Every action event hides the dialog through IndexLettersDialog.hideDialogFrom for the stored
 * dialog, whatever component fired it.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModelActionHandler implements ActionListener {

    ModelActionHandler(IndexLettersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        IndexLettersDialog.hideDialogFrom(this.dialog);
    }

    final IndexLettersDialog dialog;
}
