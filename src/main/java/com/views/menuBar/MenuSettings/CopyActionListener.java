/*
 * Relays each action event to ClipboardActionHandler.onCopy for the owning handler; the event
 * object itself is not forwarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyActionListener
implements ActionListener {
   final ClipboardActionHandler owner;

   CopyActionListener(ClipboardActionHandler owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      ClipboardActionHandler.onCopy(this.owner);
   }
}
