/*
 * Action adapter that holds one view and calls EditResultsView.onMenuCommand with it for every
 * action event, ignoring the command string.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuCommandListener implements ActionListener {
    final EditResultsView view;
    
     MenuCommandListener(EditResultsView view) {
        this.view = view;
     }
    
      @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.onMenuCommand(view);
      }
}
