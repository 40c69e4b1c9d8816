/*
 * Action adapter that holds one view and calls EditResultsView.onShortcut with it on every action
 * event it receives.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortcutListener implements ActionListener {
final EditResultsView view;

    ShortcutListener(EditResultsView view) {
        this.view = view;
    }
     
    @Override
      public final void actionPerformed(ActionEvent e) {
        EditResultsView.onShortcut(view);
      }
}
