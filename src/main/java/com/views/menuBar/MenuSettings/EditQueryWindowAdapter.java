/*
 * Forwards the opening and the close request of an EditFontQueryDialog window to its static
 * onWindowOpened and onWindowClosing hooks. Other window events keep WindowAdapter's empty
 * defaults.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EditQueryWindowAdapter
  extends WindowAdapter
{
  final EditFontQueryDialog dialog;
  
  EditQueryWindowAdapter(EditFontQueryDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void windowOpened(WindowEvent event)
  {
    EditFontQueryDialog.onWindowOpened(this.dialog);
  }
  
  public final void windowClosing(WindowEvent event)
  {
    EditFontQueryDialog.onWindowClosing(this.dialog);
  }
}
