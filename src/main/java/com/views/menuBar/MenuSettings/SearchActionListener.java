/*
 * Calls SearchField.runSearch for the owning field on each action event; the event object itself
 * is not forwarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchActionListener
implements ActionListener {
   final SearchField owner;

   SearchActionListener(SearchField owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      SearchField.runSearch(this.owner);
   }
}
