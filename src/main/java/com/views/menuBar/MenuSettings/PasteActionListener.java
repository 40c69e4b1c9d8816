/*
 * Relays each action event to ClipboardActionHandler.onPaste for the owning handler; the event
 * object itself is not forwarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasteActionListener
implements ActionListener {
   final ClipboardActionHandler owner;

   PasteActionListener(ClipboardActionHandler owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      ClipboardActionHandler.onPaste(this.owner);
   }
}
