/*
 * Calls PanelController.showPanel for the owning controller on each action event; the event object
 * itself is not used.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowPanelListener
implements ActionListener {
   final PanelController owner;

   ShowPanelListener(PanelController owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      PanelController.showPanel(this.owner);
   }
}
