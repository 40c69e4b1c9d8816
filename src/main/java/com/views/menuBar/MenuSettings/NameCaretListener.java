/*
 * Calls LabelEditorDialog.callOnNameChanged on every caret update, which fires on plain cursor
 * moves as well as on text edits.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class NameCaretListener implements CaretListener {
    final LabelEditorDialog owner;

    NameCaretListener(LabelEditorDialog owner) {
        this.owner = owner;
    }

    @Override // javax.swing.event.CaretListener
    public final void caretUpdate(CaretEvent e) {
        LabelEditorDialog.callOnNameChanged(this.owner);
    }
}
