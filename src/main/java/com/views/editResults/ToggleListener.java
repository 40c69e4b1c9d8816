/*
 * Action adapter that holds one view and calls EditResultsView.onToggle with it on every action
 * event it receives.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleListener implements ActionListener {
   final EditResultsView view;
   
     ToggleListener(EditResultsView view) {
        this.view = view;
     }
   
    @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.onToggle(view);
      }
}
