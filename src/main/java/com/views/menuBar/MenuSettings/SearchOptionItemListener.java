/*
 * Calls OptionPanel.onSearchOptionChanged for the captured panel on every item state change. The
 * ItemEvent is not forwarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SearchOptionItemListener
  implements ItemListener
{
  final OptionPanel panel;
  
  SearchOptionItemListener(OptionPanel panel)
  {
    this.panel = panel;
  }
  
  public final void itemStateChanged(ItemEvent event)
  {
    OptionPanel.onSearchOptionChanged(this.panel);
  }
}
