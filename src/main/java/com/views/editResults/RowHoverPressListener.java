/*
 * Row-level mouse adapter: mouseExited calls onRowHoverExit and mousePressed calls onRowHoverPress
 * on the view; other mouse events keep MouseAdapter's empty bodies.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RowHoverPressListener extends MouseAdapter {
    final EditResultsView view;
   
    RowHoverPressListener(EditResultsView view) {
        this.view = view;
   }
    
    @Override
    public final void mouseExited(MouseEvent evt) {
        EditResultsView.onRowHoverExit(view);
    }
    
    @Override
    public final void mousePressed(MouseEvent ep) {
        EditResultsView.onRowHoverPress(view);
    }
}
