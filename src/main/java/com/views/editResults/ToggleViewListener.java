/*
 * Action adapter that holds one view and calls EditResultsView.toggleView with it on every action
 * event it receives.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleViewListener implements ActionListener {
    final EditResultsView view;
    
     ToggleViewListener(EditResultsView view) {
        this.view = view;
     }
    
    @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.toggleView(view);
      }
    
}
