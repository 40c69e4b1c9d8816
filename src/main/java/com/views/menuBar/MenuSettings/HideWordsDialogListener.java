package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideWordsDialogListener implements ActionListener {
    final WordsEditDialog owner;

    HideWordsDialogListener(WordsEditDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        WordsEditDialog.hideDialogFrom(this.owner);
    }
}
