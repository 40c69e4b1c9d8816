/*
 * Mouse adapter that reacts only to presses, passing each one to ActionPanel2.onMousePressed for
 * its owner without the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ActionPanelPressForwarder extends MouseAdapter {
   final ActionPanel2 owner;

   ActionPanelPressForwarder(ActionPanel2 owner) {
      super();
      this.owner = owner;
   }

   public final void mousePressed(MouseEvent event) {
      ActionPanel2.onMousePressed(this.owner);
   }
}
