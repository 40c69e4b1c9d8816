/*
 * Calls IndexLettersDialog.onWordsEditedFrom for the owning dialog on every caret update, so caret
 * moves without edits also trigger it.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class WordsCaretListener implements CaretListener {
    final IndexLettersDialog owner;

    WordsCaretListener(IndexLettersDialog owner) {
        this.owner = owner;
    }

    public final void caretUpdate(CaretEvent event) {
        IndexLettersDialog.onWordsEditedFrom(this.owner);
    }
}
