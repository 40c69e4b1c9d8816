/*
 * Each state change from the watched component calls FontManagerPanel.handleSecondaryStateChange
 * for the captured panel. This mirrors the primary change listener.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TablePanelSecondaryChangeListener
  implements ChangeListener
{
  final FontManagerPanel panel;
  
  TablePanelSecondaryChangeListener(FontManagerPanel panel)
  {
    this.panel = panel;
  }
  
  public final void stateChanged(ChangeEvent event)
  {
    FontManagerPanel.handleSecondaryStateChange(this.panel);
  }
}
