/*
 * Mouse adapter that reacts only to releases, calling LabelEditorDialog.callOnFormChanged for its
 * owner without the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LabelEditorReleaseForwarder extends MouseAdapter {
   final LabelEditorDialog owner;

   LabelEditorReleaseForwarder(LabelEditorDialog owner) {
      super();
      this.owner = owner;
   }

   public final void mouseReleased(MouseEvent event) {
      LabelEditorDialog.callOnFormChanged(this.owner);
   }
}
