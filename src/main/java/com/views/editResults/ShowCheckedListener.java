/*
 * Action adapter that holds one view and calls EditResultsView.onShowChecked with it on every
 * action event it receives.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowCheckedListener implements ActionListener {
final EditResultsView view;
    
     ShowCheckedListener(EditResultsView view) {
        this.view = view;
     }
     
    @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.onShowChecked(view);
      }
}
