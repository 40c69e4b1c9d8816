/*
 * Relays each action event to FontManagerPanel.onRemoveAction for the owning panel; the event
 * object itself is not forwarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveActionListener
implements ActionListener {
   final FontManagerPanel owner;

   RemoveActionListener(FontManagerPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      FontManagerPanel.onRemoveAction(this.owner);
   }
}
