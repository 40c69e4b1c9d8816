/*
 * Action listener that drops the event details and hands every action to
 * ResettableActionHandler.onAction for its stored owner.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HandlerActionForwarder implements ActionListener {
   final ResettableActionHandler owner;

   HandlerActionForwarder(ResettableActionHandler owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      ResettableActionHandler.onAction(this.owner);
   }
}
