/*
 * Relays each action event to ClipboardActionHandler.onClear for the handler given at construction
 * and ignores the event object itself.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearActionListener
implements ActionListener {
   final ClipboardActionHandler owner;

   ClearActionListener(ClipboardActionHandler owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      ClipboardActionHandler.onClear(this.owner);
   }
}
