/*
 * Forwards any action event from the watched component to FontManagerPanel.handleSecondaryAction,
 * the counterpart of the primary action listener, for the captured panel.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TablePanelSecondaryActionListener
  implements ActionListener
{
  final FontManagerPanel panel;
  
  TablePanelSecondaryActionListener(FontManagerPanel panel)
  {
    this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    FontManagerPanel.handleSecondaryAction(this.panel);
  }
}
