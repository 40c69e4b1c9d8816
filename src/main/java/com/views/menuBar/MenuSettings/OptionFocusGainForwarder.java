/*
 * Focus adapter that reacts only to focus gain, calling OptionPanel.onFocusGain for its owner
 * without the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class OptionFocusGainForwarder extends FocusAdapter {
   final OptionPanel owner;

   OptionFocusGainForwarder(OptionPanel owner) {
      super();
      this.owner = owner;
   }

   public final void focusGained(FocusEvent event) {
      OptionPanel.onFocusGain(this.owner);
   }
}
