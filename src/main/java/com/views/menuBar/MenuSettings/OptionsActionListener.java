/*
 * On any action event from the watched component, calls FontQueryEditorDialog.callCloseDialog for
 * the captured dialog, ignoring the event details.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionListener
  implements ActionListener
{
  final FontQueryEditorDialog dialog;
  
  OptionsActionListener(FontQueryEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    FontQueryEditorDialog.callCloseDialog(this.dialog);
  }
}
