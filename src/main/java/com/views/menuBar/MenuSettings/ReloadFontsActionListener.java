/*
 * Calls FontManagerPanel.reloadFonts for the owning panel on each action event, the same target
 * that ReloadFontsButtonListener uses.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadFontsActionListener
implements ActionListener {
   final FontManagerPanel owner;

   ReloadFontsActionListener(FontManagerPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      FontManagerPanel.reloadFonts(this.owner);
   }
}
