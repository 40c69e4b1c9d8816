/*
 * Caret listener that calls EditPanelCaretHandler.onCaretUpdate for its handler on every caret
 * move or selection change, ignoring the event's dot and mark.
 */
package com.views.editResults;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class FindReplaceCaretListener implements CaretListener {
final EditPanelCaretHandler dialog;
        
     FindReplaceCaretListener(EditPanelCaretHandler dialog) {
        this.dialog = dialog;
     }

     @Override
     public final void caretUpdate(CaretEvent e) {
        EditPanelCaretHandler.onCaretUpdate(dialog);
     }
}
