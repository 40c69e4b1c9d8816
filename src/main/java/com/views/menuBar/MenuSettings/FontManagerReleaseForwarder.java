/*
 * Mouse adapter that reacts only to releases, calling FontManagerPanel.onRelease for its owner
 * without passing the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontManagerReleaseForwarder extends MouseAdapter {
   final FontManagerPanel owner;

   FontManagerReleaseForwarder(FontManagerPanel owner) {
      super();
      this.owner = owner;
   }

   public final void mouseReleased(MouseEvent event) {
      FontManagerPanel.onRelease(this.owner);
   }
}
