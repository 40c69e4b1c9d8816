package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class WordsCaretListener implements CaretListener {
    final WordsEditDialog owner;

    WordsCaretListener(WordsEditDialog owner) {
        this.owner = owner;
    }

    public final void caretUpdate(CaretEvent event) {
        WordsEditDialog.onWordsEditedFrom(this.owner);
    }
}
