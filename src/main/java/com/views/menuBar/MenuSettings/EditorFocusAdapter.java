/*
 * Tells a ButtonController when the watched component gains or loses focus, through its static
 * onFocusGained and onFocusLost. The FocusEvent itself is not passed on.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorFocusAdapter
  extends FocusAdapter
{
  final ButtonController controller;
  
  EditorFocusAdapter(ButtonController controller)
  {
    this.controller = controller;
  }
  
  public final void focusGained(FocusEvent event)
  {
    ButtonController.onFocusGained(this.controller);
  }
  
  public final void focusLost(FocusEvent event)
  {
    ButtonController.onFocusLost(this.controller);
  }
}
