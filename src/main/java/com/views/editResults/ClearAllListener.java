/*
 * Action adapter bound to one view that ignores the event's contents and calls
 * EditResultsView.onClearAll with that view each time it fires.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearAllListener implements ActionListener {
final EditResultsView view;

     ClearAllListener(EditResultsView view) {
        this.view = view;
     }
    
    @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.onClearAll(view);
      }
}
