/*
 * Hides the owning IndexLettersDialog through IndexLettersDialog.hideDialogFrom on each action
 * event; the event object itself is not used.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideWordsDialogListener implements ActionListener {
    final IndexLettersDialog owner;

    HideWordsDialogListener(IndexLettersDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        IndexLettersDialog.hideDialogFrom(this.owner);
    }
}
