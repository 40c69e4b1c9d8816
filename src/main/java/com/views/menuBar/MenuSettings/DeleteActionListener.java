/*
 * Relays each action event to EntryActionHandler.onDelete for the owning handler; the event object
 * itself is not forwarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener
implements ActionListener {
   final EntryActionHandler owner;

   DeleteActionListener(EntryActionHandler owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      EntryActionHandler.onDelete(this.owner);
   }
}
