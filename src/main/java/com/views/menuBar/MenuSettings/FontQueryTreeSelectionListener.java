package com.views.menuBar.MenuSettings;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class FontQueryTreeSelectionListener
  implements TreeSelectionListener
{
  final SettingsDialog dialog;
  
  FontQueryTreeSelectionListener(SettingsDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void valueChanged(TreeSelectionEvent event)
  {
    SettingsDialog.onTreeSelectionChanged(this.dialog, event);
  }
}
