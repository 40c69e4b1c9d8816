/*
 * Calls FontQueryEditorDialog.callOnFieldChanged for the owning dialog on every caret update, so
 * moving the caret without editing also triggers it.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class EditorCaretListener implements CaretListener {
    final FontQueryEditorDialog owner;

    EditorCaretListener(FontQueryEditorDialog owner) {
        this.owner = owner;
    }

    public final void caretUpdate(CaretEvent event) {
        FontQueryEditorDialog.callOnFieldChanged(this.owner);
    }
}
