/*
 * Each state change from the watched component calls FontManagerPanel.handlePrimaryStateChange for
 * the captured panel. The ChangeEvent is dropped.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TablePanelChangeListener
  implements ChangeListener
{
  final FontManagerPanel panel;
  
  TablePanelChangeListener(FontManagerPanel panel)
  {
    this.panel = panel;
  }
  
  public final void stateChanged(ChangeEvent event)
  {
    FontManagerPanel.handlePrimaryStateChange(this.panel);
  }
}
