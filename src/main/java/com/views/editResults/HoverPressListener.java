/*
 * Mouse adapter for one view: mouseExited calls onHoverExit and mousePressed calls onHoverPress,
 * while MouseAdapter leaves clicks, releases and entries as empty no-ops.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverPressListener extends MouseAdapter {
    final EditResultsView view;
    
     HoverPressListener(EditResultsView view) {
        this.view = view;
     }
    
    @Override
     public final void mouseExited(MouseEvent evt) {
        EditResultsView.onHoverExit(view);
     }
    
     @Override
     public final void mousePressed(MouseEvent ep) {
         EditResultsView.onHoverPress(view);
     }
}
