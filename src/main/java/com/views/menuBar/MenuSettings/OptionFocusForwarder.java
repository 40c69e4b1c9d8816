/*
 * Focus adapter that reacts only to focus gain, calling OptionPanel.onFocusGained for its owner
 * without the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class OptionFocusForwarder extends FocusAdapter {
   final OptionPanel owner;

   OptionFocusForwarder(OptionPanel owner) {
      super();
      this.owner = owner;
   }

   public final void focusGained(FocusEvent event) {
      OptionPanel.onFocusGained(this.owner);
   }
}
