/*
 * Action adapter that holds one view and calls EditResultsView.onMenuReset with it for every
 * action event it receives.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuResetListener implements ActionListener {
final EditResultsView view;

     MenuResetListener(EditResultsView view) {
        this.view = view;
     }
    
    @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.onMenuReset(view);
      }
}
