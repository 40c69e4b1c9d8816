/*
 * Sends any action event from the watched component to ActionPanel2.handlePrimaryAction for the
 * captured dialog. Its twin listener routes to handleSecondaryAction instead.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportDialogActionListener
  implements ActionListener
{
  final ActionPanel2 dialog;
  
  ImportDialogActionListener(ActionPanel2 dialog)
  {
    this.dialog = dialog;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    ActionPanel2.handlePrimaryAction(this.dialog);
  }
}
