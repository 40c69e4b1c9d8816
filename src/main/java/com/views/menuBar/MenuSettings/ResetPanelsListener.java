/*
 * Calls PanelController.resetPanels for the owning controller on each action event; the event
 * object itself is not used.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetPanelsListener
implements ActionListener {
   final PanelController owner;

   ResetPanelsListener(PanelController owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      PanelController.resetPanels(this.owner);
   }
}
