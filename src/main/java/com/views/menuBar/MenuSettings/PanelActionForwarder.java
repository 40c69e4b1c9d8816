/*
 * Action listener that drops the event details and hands every action to PanelController.onAction
 * for its owner.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionForwarder implements ActionListener {
   final PanelController owner;

   PanelActionForwarder(PanelController owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      PanelController.onAction(this.owner);
   }
}
