/*
 * Mouse adapter that reacts only to releases, calling FontManagerPanel.onMouseReleased for its
 * owner without passing the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontManagerMouseForwarder extends MouseAdapter {
   final FontManagerPanel owner;

   FontManagerMouseForwarder(FontManagerPanel owner) {
      super();
      this.owner = owner;
   }

   public final void mouseReleased(MouseEvent event) {
      FontManagerPanel.onMouseReleased(this.owner);
   }
}
