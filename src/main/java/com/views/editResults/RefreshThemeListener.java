/*
 * Action adapter that holds one view and calls EditResultsView.refreshTheme with it each time an
 * action event arrives.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshThemeListener implements ActionListener {
    final EditResultsView view;
    
     RefreshThemeListener(EditResultsView view) {
        this.view = view;
     }
     
     @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.refreshTheme(view);
      }
}
