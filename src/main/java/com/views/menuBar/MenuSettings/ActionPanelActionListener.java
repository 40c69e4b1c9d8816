/*
 * Forwards every action event to ActionPanel.handleAction for the panel captured at construction;
 * the event itself is never inspected.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionPanelActionListener
  implements ActionListener
{
  final ActionPanel panel;
  
  ActionPanelActionListener(ActionPanel panel)
  {
    this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    ActionPanel.handleAction(this.panel);
  }
}
