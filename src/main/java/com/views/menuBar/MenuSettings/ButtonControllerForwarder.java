/*
 * Action listener that drops the event details and hands every action to ButtonController.onAction
 * with the owner fixed at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonControllerForwarder implements ActionListener {
   final ButtonController owner;

   ButtonControllerForwarder(ButtonController owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      ButtonController.onAction(this.owner);
   }
}
