/*
 * Mouse adapter that passes each release, with its event, to PageSetupPanel.invokeOpenPageSetup
 * for its owner.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReleaseForwarder extends MouseAdapter {
   final PageSetupPanel owner;

   ReleaseForwarder(PageSetupPanel owner) {
      super();
      this.owner = owner;
   }

   public final void mouseReleased(MouseEvent event) {
      PageSetupPanel.invokeOpenPageSetup(this.owner, event);
   }
}
