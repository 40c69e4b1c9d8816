/*
 * Action listener that drops the event details and hands every action to
 * ResettableActionHandler.onReset for its stored owner.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HandlerResetForwarder implements ActionListener {
   final ResettableActionHandler owner;

   HandlerResetForwarder(ResettableActionHandler owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      ResettableActionHandler.onReset(this.owner);
   }
}
