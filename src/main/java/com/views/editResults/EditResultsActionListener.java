/*
 * Action adapter holding one EditResultsView; every event, whatever its source or command string,
 * becomes a call to EditResultsView.handleAction with that view.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditResultsActionListener implements ActionListener {
final EditResultsView view;
    
   EditResultsActionListener(EditResultsView view) {
        this.view = view;
    }
    
    @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.handleAction(view);
      }
}
