/*
 * Focus adapter that reacts only to focus gain, passing it to EditFontQueryDialog.onFocusGained
 * for its owner without the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditQueryFocusForwarder extends FocusAdapter {
   final EditFontQueryDialog owner;

   EditQueryFocusForwarder(EditFontQueryDialog owner) {
      super();
      this.owner = owner;
   }

   public final void focusGained(FocusEvent event) {
      EditFontQueryDialog.onFocusGained(this.owner);
   }
}
