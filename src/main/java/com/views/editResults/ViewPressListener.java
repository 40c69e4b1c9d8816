/*
 * Mouse adapter that calls EditResultsHandler.onPanelPressed for its panel on mousePressed, at
 * button down; other mouse events are no-ops.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ViewPressListener extends MouseAdapter {
final EditResultsHandler panel;
    
     ViewPressListener(EditResultsHandler panel) {
        this.panel = panel;
     }
    
    @Override
      public final void mousePressed(MouseEvent ep) {
        EditResultsHandler.onPanelPressed(panel);
      } // end of mousePressed
}
