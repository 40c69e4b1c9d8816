package com.views.editResults;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class FindReplaceCaretListener implements CaretListener {
final FindReplaceDialog dialog;
        
     FindReplaceCaretListener(FindReplaceDialog dialog) {
        this.dialog = dialog;
     }

     @Override
     public final void caretUpdate(CaretEvent e) {
        FindReplaceDialog.onCaretUpdate(dialog);
     }
}
