/*
 * Relays each action event to EntryActionHandler.onBrowse with the owning handler; the event
 * details are not passed along.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseActionListener
implements ActionListener {
   final EntryActionHandler owner;

   BrowseActionListener(EntryActionHandler owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      EntryActionHandler.onBrowse(this.owner);
   }
}
