/*
 * When the watched component gains focus, calls PageSetupPanel.invokeSelectDluField for the
 * captured panel. Losing focus keeps FocusAdapter's empty default.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DetailsFocusAdapter
  extends FocusAdapter
{
  final PageSetupPanel panel;
  
  DetailsFocusAdapter(PageSetupPanel panel)
  {
    this.panel = panel;
  }
  
  public final void focusGained(FocusEvent event)
  {
    PageSetupPanel.invokeSelectDluField(this.panel);
  }
}
