/*
 * Relays each item state change, together with its event, to WordFilterPanel.dispatchAllToggled
 * for the panel given at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CategoryItemListener
  implements ItemListener
{
  final WordFilterPanel panel;
  
  CategoryItemListener(WordFilterPanel panel)
  {
    this.panel = panel;
  }
  
  public final void itemStateChanged(ItemEvent event)
  {
    WordFilterPanel.dispatchAllToggled(this.panel, event);
  }
}
