/*
 * Forwards any action event from the watched component to FontManagerPanel.handlePrimaryAction for
 * the panel captured at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TablePanelActionListener
  implements ActionListener
{
  final FontManagerPanel panel;
  
  TablePanelActionListener(FontManagerPanel panel)
  {
    this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    FontManagerPanel.handlePrimaryAction(this.panel);
  }
}
