/*
 * Relays each action event to EntryActionHandler.onInsert for the owning handler; the event object
 * itself is not forwarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsertActionListener
implements ActionListener {
   final EntryActionHandler owner;

   InsertActionListener(EntryActionHandler owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      EntryActionHandler.onInsert(this.owner);
   }
}
