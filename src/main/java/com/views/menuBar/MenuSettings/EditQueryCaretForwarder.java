/*
 * Caret listener that drops the event details and hands every caret move to
 * EditFontQueryDialog.onCaretUpdate for its stored owner.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class EditQueryCaretForwarder implements CaretListener {
   final EditFontQueryDialog owner;

   EditQueryCaretForwarder(EditFontQueryDialog owner) {
      super();
      this.owner = owner;
   }

   public final void caretUpdate(CaretEvent event) {
      EditFontQueryDialog.onCaretUpdate(this.owner);
   }
}
