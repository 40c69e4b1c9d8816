/*
 * Action adapter that holds one view and calls EditResultsView.onUndo with it on each action
 * event.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UndoListener implements ActionListener {
    final EditResultsView view;
    
     UndoListener(EditResultsView view) {
        this.view = view;
     }
    
  @Override
   public final void actionPerformed(ActionEvent e) {
        EditResultsView.onUndo(view);
   }
}
