package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportDialogActionListener
  implements ActionListener
{
  final ImportFontQueriesDialog dialog;
  
  ImportDialogActionListener(ImportFontQueriesDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    ImportFontQueriesDialog.handlePrimaryAction(this.dialog);
  }
}
