/*
 * On each mouse release over the watched component, calls
 * FontManagerPanel.handlePrimaryMouseRelease for the captured panel. Presses and clicks do
 * nothing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TablePanelMouseAdapter
  extends MouseAdapter
{
  final FontManagerPanel panel;
  
  TablePanelMouseAdapter(FontManagerPanel panel)
  {
    this.panel = panel;
  }
  
  public final void mouseReleased(MouseEvent event)
  {
    FontManagerPanel.handlePrimaryMouseRelease(this.panel);
  }
}
