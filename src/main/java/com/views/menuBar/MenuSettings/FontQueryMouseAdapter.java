/*
 * On every mouse press over the watched component, calls ButtonController.onMousePressed for the
 * captured controller. Clicks and releases are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontQueryMouseAdapter
  extends MouseAdapter
{
  final ButtonController controller;
  
  FontQueryMouseAdapter(ButtonController controller)
  {
    this.controller = controller;
  }
  
  public final void mousePressed(MouseEvent event)
  {
    ButtonController.onMousePressed(this.controller);
  }
}
