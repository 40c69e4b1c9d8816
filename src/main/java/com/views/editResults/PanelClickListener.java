package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelClickListener extends MouseAdapter {
   final WordSearchPanel panel;
   
     PanelClickListener(WordSearchPanel panel) {
        this.panel = panel;
     }
     
    @Override
    public final void mousePressed(MouseEvent ep) {
      WordSearchPanel.onPanelClicked(panel);
    } // end of mousePressed
}
