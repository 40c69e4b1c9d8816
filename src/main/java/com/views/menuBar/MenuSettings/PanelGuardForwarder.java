/*
 * Action listener that drops the event details and hands every action to PanelController.onGuard
 * for its owner.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelGuardForwarder implements ActionListener {
   final PanelController owner;

   PanelGuardForwarder(PanelController owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      PanelController.onGuard(this.owner);
   }
}
