package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportDialogSecondaryActionListener
  implements ActionListener
{
  final ImportFontQueriesDialog dialog;
  
  ImportDialogSecondaryActionListener(ImportFontQueriesDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    ImportFontQueriesDialog.handleSecondaryAction(this.dialog);
  }
}
