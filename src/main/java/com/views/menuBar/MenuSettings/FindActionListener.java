/*
 * Relays each action event to FindPanel.onAction for the owning panel; the event object itself is
 * not forwarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindActionListener
implements ActionListener {
   final FindPanel owner;

   FindActionListener(FindPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      FindPanel.onAction(this.owner);
   }
}
