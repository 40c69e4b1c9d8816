/*
 * Forwards each item state change, with its event, to FontQueryEditorDialog.callOnColorToggled for
 * the dialog captured at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionsItemListener
  implements ItemListener
{
  final FontQueryEditorDialog dialog;
  
  OptionsItemListener(FontQueryEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void itemStateChanged(ItemEvent event)
  {
    FontQueryEditorDialog.callOnColorToggled(this.dialog, event);
  }
}
