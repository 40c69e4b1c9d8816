/*
 * On every mouse movement over the watched component, calls ActionController.onMouseMoved for the
 * captured controller. Drags are not handled.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ImportMouseMotionAdapter
  extends MouseMotionAdapter
{
  final ActionController controller;
  
  ImportMouseMotionAdapter(ActionController controller)
  {
    this.controller = controller;
  }
  
  public final void mouseMoved(MouseEvent event)
  {
    ActionController.onMouseMoved(this.controller);
  }
}
