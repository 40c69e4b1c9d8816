/*
 * Calls FontManagerPanel.reloadFonts for the owning panel on each action event and behaves exactly
 * like ReloadFontsActionListener.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadFontsButtonListener
implements ActionListener {
   final FontManagerPanel owner;

   ReloadFontsButtonListener(FontManagerPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      FontManagerPanel.reloadFonts(this.owner);
   }
}
