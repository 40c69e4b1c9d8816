/*
 * Motion adapter that calls EditResultsView.onMouseMove for its view on plain moves; mouseDragged
 * keeps MouseMotionAdapter's empty body.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMoveListener extends MouseMotionAdapter {
    final EditResultsView view;
    
     MouseMoveListener(EditResultsView view) {
        this.view = view;
     }
    
    @Override
     public final void mouseMoved(MouseEvent e) {
        EditResultsView.onMouseMove(view);
     }
}
