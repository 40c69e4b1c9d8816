/*
 * Whenever the watched component fires an action, calls
 * PageSetupPanel.invokeOpenIndexLettersDialog for the captured panel, passing the panel rather
 * than the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DetailsActionListener
  implements ActionListener
{
  final PageSetupPanel panel;
  
  DetailsActionListener(PageSetupPanel panel)
  {
    this.panel = panel;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    PageSetupPanel.invokeOpenIndexLettersDialog(this.panel);
  }
}
