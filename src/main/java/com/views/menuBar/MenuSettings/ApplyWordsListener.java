package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyWordsListener implements ActionListener {
    final WordsEditDialog owner;

    ApplyWordsListener(WordsEditDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        WordsEditDialog.onApplyFrom(this.owner);
    }
}
