/*
 * Calls FontManagerPanel.onSpinnerChanged for the owning panel on every change event from the
 * component it is attached to.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinnerChangeListener
implements ChangeListener {
   final FontManagerPanel owner;

   SpinnerChangeListener(FontManagerPanel owner) {
      this.owner = owner;
   }

   public final void stateChanged(ChangeEvent event) {
      FontManagerPanel.onSpinnerChanged(this.owner);
   }
}
