/*
 * Action listener that drops the event details and calls FontQueryEditorDialog.callSaveFontQuery
 * for its owner on every action.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontQueryActionForwarder implements ActionListener {
   final FontQueryEditorDialog owner;

   FontQueryActionForwarder(FontQueryEditorDialog owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      FontQueryEditorDialog.callSaveFontQuery(this.owner);
   }
}
