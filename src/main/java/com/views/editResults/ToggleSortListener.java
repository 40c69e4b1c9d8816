/*
 * Action adapter that holds one view and calls EditResultsView.onToggleSort with it on every
 * action event it receives.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleSortListener implements ActionListener {
final EditResultsView view;
 
    ToggleSortListener(EditResultsView view) {
        this.view = view;
    }
     
    @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.onToggleSort(view);
      }
}
