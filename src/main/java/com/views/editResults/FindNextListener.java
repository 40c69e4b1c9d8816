/*
 * Action adapter that holds one EditPanelCaretHandler and turns every action event into a call to
 * EditPanelCaretHandler.onFindNext for it.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindNextListener implements ActionListener {
final EditPanelCaretHandler dialog;
    
    FindNextListener(EditPanelCaretHandler dialog) {
        this.dialog = dialog;
    }
    
@Override
public final void actionPerformed(ActionEvent e) {
     EditPanelCaretHandler.onFindNext(dialog);
   }
 }
