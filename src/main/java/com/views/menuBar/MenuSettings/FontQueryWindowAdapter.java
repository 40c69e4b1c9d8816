/*
 * Routes three window events to static ButtonController hooks. Activation goes to
 * onWindowActivated, the first opening to onWindowOpened, and a close request to onWindowClosing.
 * The events themselves are dropped, and all other window events do nothing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FontQueryWindowAdapter
  extends WindowAdapter
{
  final ButtonController controller;
  
  FontQueryWindowAdapter(ButtonController controller)
  {
    this.controller = controller;
  }
  
  public final void windowActivated(WindowEvent event)
  {
    ButtonController.onWindowActivated(this.controller);
  }
  
  public final void windowOpened(WindowEvent event)
  {
    ButtonController.onWindowOpened(this.controller);
  }
  
  public final void windowClosing(WindowEvent event)
  {
    ButtonController.onWindowClosing(this.controller);
  }
}
