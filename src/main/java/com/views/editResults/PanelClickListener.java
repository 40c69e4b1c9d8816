/*
 * Mouse adapter that calls EditResultsHandler.onPanelClicked on mousePressed, which fires at
 * button down rather than after a full click.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelClickListener extends MouseAdapter {
   final EditResultsHandler panel;
   
     PanelClickListener(EditResultsHandler panel) {
        this.panel = panel;
     }
     
    @Override
    public final void mousePressed(MouseEvent ep) {
      EditResultsHandler.onPanelClicked(panel);
    } // end of mousePressed
}
