/*
 * Action listener that drops the event details and hands every action to ButtonHandler.onAction
 * for its stored owner.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonHandlerForwarder implements ActionListener {
   final ButtonHandler owner;

   ButtonHandlerForwarder(ButtonHandler owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      ButtonHandler.onAction(this.owner);
   }
}
