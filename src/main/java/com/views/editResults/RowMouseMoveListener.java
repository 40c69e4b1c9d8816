/*
 * Motion adapter that calls EditResultsView.onRowMouseMove for its view on each plain mouse move;
 * drags are not handled.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RowMouseMoveListener extends MouseMotionAdapter {
    final EditResultsView view;
    
     RowMouseMoveListener(EditResultsView view) {
        this.view = view;
     }
    
    @Override
     public final void mouseMoved(MouseEvent m)  {
        EditResultsView.onRowMouseMove(view);
     }
    
}
