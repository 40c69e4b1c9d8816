/*
 * When the pointer leaves the watched component, calls FindPanel.onMouseExited for the captured
 * panel. Other mouse events are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToolTipMouseAdapter
  extends MouseAdapter
{
  final FindPanel panel;
  
  ToolTipMouseAdapter(FindPanel panel)
  {
    this.panel = panel;
  }
  
  public final void mouseExited(MouseEvent event)
  {
    FindPanel.onMouseExited(this.panel);
  }
}
