package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FindReplaceWindowListener extends WindowAdapter {
final FindReplaceDialog dialog;
   
    FindReplaceWindowListener(FindReplaceDialog dialog) {
        this.dialog = dialog;
    }
   
    @Override
     public final void windowClosing(WindowEvent e) {
         FindReplaceDialog.onClose(dialog);
     }
    
    @Override
     public final void windowOpened(WindowEvent e) {
         FindReplaceDialog.onOpen(dialog);
     }
}
