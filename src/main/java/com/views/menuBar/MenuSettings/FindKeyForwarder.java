/*
 * Key adapter that passes each key release, together with its event, to FindPanel.onKeyReleased
 * for its owner.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FindKeyForwarder extends KeyAdapter {
   final FindPanel owner;

   FindKeyForwarder(FindPanel owner) {
      super();
      this.owner = owner;
   }

   public final void keyReleased(KeyEvent event) {
      FindPanel.onKeyReleased(this.owner, event);
   }
}
