/*
 * Action listener that drops the event details and calls FontQueryEditorDialog.callCloseDialog for
 * its owner on every action.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontQueryResetForwarder implements ActionListener {
   final FontQueryEditorDialog owner;

   FontQueryResetForwarder(FontQueryEditorDialog owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      FontQueryEditorDialog.callCloseDialog(this.owner);
   }
}
