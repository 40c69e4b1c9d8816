/*
 * Change listener that drops the event details and hands every state change to
 * FontManagerPanel.onStateChanged for its owner.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FontManagerChangeForwarder implements ChangeListener {
   final FontManagerPanel owner;

   FontManagerChangeForwarder(FontManagerPanel owner) {
      super();
      this.owner = owner;
   }

   public final void stateChanged(ChangeEvent event) {
      FontManagerPanel.onStateChanged(this.owner);
   }
}
