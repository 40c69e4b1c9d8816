/*
 * Passes each tree selection change, with its event, to
 * CategoriesImportPanel.onTreeSelectionChanged for the panel held in the dialog field.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class FontQueryTreeSelectionListener
  implements TreeSelectionListener
{
  final CategoriesImportPanel dialog;
  
  FontQueryTreeSelectionListener(CategoriesImportPanel dialog)
  {
    this.dialog = dialog;
  }
  
  public final void valueChanged(TreeSelectionEvent event)
  {
    CategoriesImportPanel.onTreeSelectionChanged(this.dialog, event);
  }
}
