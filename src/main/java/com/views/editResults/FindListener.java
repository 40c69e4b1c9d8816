/*
 * Action adapter that holds one EditPanelCaretHandler and turns every action event into a call to
 * EditPanelCaretHandler.onFind for it.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindListener implements ActionListener {
final EditPanelCaretHandler dialog;
    
     FindListener(EditPanelCaretHandler dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        EditPanelCaretHandler.onFind(dialog);
    }
}
