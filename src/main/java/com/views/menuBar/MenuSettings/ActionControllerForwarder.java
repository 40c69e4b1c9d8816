/*
 * Action listener that drops the event details and hands every action to ActionController.onAction
 * with the owner fixed at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionControllerForwarder implements ActionListener {
   final ActionController owner;

   ActionControllerForwarder(ActionController owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      ActionController.onAction(this.owner);
   }
}
