package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ViewPressListener extends MouseAdapter {
final WordSearchPanel panel;
    
     ViewPressListener(WordSearchPanel panel) {
        this.panel = panel;
     }
    
    @Override
      public final void mousePressed(MouseEvent ep) {
        WordSearchPanel.onPanelPressed(panel);
      } // end of mousePressed
}
