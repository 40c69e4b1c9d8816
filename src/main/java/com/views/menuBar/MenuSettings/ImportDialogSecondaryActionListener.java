/*
 * Sends any action event from the watched component to ActionPanel2.handleSecondaryAction for the
 * captured dialog, the counterpart of the primary-action listener.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportDialogSecondaryActionListener
  implements ActionListener
{
  final ActionPanel2 dialog;
  
  ImportDialogSecondaryActionListener(ActionPanel2 dialog)
  {
    this.dialog = dialog;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    ActionPanel2.handleSecondaryAction(this.dialog);
  }
}
