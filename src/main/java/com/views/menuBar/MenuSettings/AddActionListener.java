/*
 * Relays each action event to FontManagerPanel.onAddAction with the owning panel and discards the
 * event object itself.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionListener
implements ActionListener {
   final FontManagerPanel owner;

   AddActionListener(FontManagerPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      FontManagerPanel.onAddAction(this.owner);
   }
}
