/*
 * Mouse motion adapter that reacts only to moves, calling HoverActionHandler.onMouseMoved for its
 * owner without passing the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class HoverMoveForwarder extends MouseMotionAdapter {
   final HoverActionHandler owner;

   HoverMoveForwarder(HoverActionHandler owner) {
      super();
      this.owner = owner;
   }

   public final void mouseMoved(MouseEvent event) {
      HoverActionHandler.onMouseMoved(this.owner);
   }
}
