/*
 * On mouse press, opens the view's table menu directly under its anchor component, with y equal to
 * the anchor's height, but only when more than 300 ms have passed since the view's last press
 * time.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMenuPressListener extends MouseAdapter {
    final EditResultsView view;
    
    TableMenuPressListener(EditResultsView view) {
        this.view = view;
    }
    
    @Override
    public final void mousePressed(MouseEvent ep) {
        // Example: a gap of exactly 300 ms is not greater than 300, so the menu does not open.
        if (System.currentTimeMillis() - EditResultsView.getLastPressTime(view) > 300) {
            EditResultsView.getTableMenu(view).show(EditResultsView.getTableAnchor(view), 0, EditResultsView.getTableAnchor(view).getHeight());
        }
    }
}
