/*
 * On each mouse release over the watched component, calls
 * FontManagerPanel.handleSecondaryMouseRelease for the captured panel. This mirrors the primary
 * mouse adapter.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TablePanelSecondaryMouseAdapter
  extends MouseAdapter
{
  final FontManagerPanel panel;
  
  TablePanelSecondaryMouseAdapter(FontManagerPanel panel)
  {
    this.panel = panel;
  }
  
  public final void mouseReleased(MouseEvent event)
  {
    FontManagerPanel.handleSecondaryMouseRelease(this.panel);
  }
}
