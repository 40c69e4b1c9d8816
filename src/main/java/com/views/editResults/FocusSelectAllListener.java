/*
 * Action adapter that moves keyboard focus to the view's search field and then selects all of its
 * text, fetching the field through the static getter each time.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FocusSelectAllListener implements ActionListener {
    final EditResultsView view;
    
     FocusSelectAllListener(EditResultsView view) {
        this.view = view;
     }
    
    @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.getSearchField(view).requestFocus();
        EditResultsView.getSearchField(view).selectAll();
      }
}
