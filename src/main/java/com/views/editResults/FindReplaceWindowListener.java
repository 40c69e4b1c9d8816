/*
 * Window adapter for one EditPanelCaretHandler: windowClosing calls onClose and windowOpened,
 * which AWT fires only the first time the window is shown, calls onOpen; other window events do
 * nothing.
 */
package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FindReplaceWindowListener extends WindowAdapter {
final EditPanelCaretHandler dialog;
   
    FindReplaceWindowListener(EditPanelCaretHandler dialog) {
        this.dialog = dialog;
    }
   
    @Override
     public final void windowClosing(WindowEvent e) {
         EditPanelCaretHandler.onClose(dialog);
     }
    
    @Override
     public final void windowOpened(WindowEvent e) {
         EditPanelCaretHandler.onOpen(dialog);
     }
}
