/*
 * Mouse adapter that reacts only to releases, calling FontManagerPanel.onClick for its owner
 * without the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontManagerClickForwarder extends MouseAdapter {
   final FontManagerPanel owner;

   FontManagerClickForwarder(FontManagerPanel owner) {
      super();
      this.owner = owner;
   }

   public final void mouseReleased(MouseEvent event) {
      FontManagerPanel.onClick(this.owner);
   }
}
