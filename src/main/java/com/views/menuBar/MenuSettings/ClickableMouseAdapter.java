/*
 * Handles two mouse events on a component of a BackupSettingsPanel. A click calls callShowHelp,
 * and the pointer leaving calls callSetIconNormal. Presses, releases and entry keep MouseAdapter's
 * empty defaults.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickableMouseAdapter
  extends MouseAdapter
{
  final BackupSettingsPanel panel;
  
  ClickableMouseAdapter(BackupSettingsPanel panel)
  {
    this.panel = panel;
  }
  
  public final void mouseClicked(MouseEvent event)
  {
    BackupSettingsPanel.callShowHelp(this.panel);
  }
  
  public final void mouseExited(MouseEvent event)
  {
    BackupSettingsPanel.callSetIconNormal(this.panel);
  }
}
