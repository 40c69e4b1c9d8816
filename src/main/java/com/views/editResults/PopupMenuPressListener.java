/*
 * On mouse press, shows the view's popup menu just below its anchor component, with y set to the
 * anchor's height, unless the view's last press time is 300 ms or less ago.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMenuPressListener extends MouseAdapter {
   final EditResultsView view;
   
     PopupMenuPressListener(EditResultsView view) {
        this.view = view;
    }
   
    @Override
    public final void mousePressed(MouseEvent ep) {
        // Example: last press at 1000 ms and now 1250 ms gives 250, not over 300, so the menu
        // stays hidden; at 1301 ms it shows.
        if (System.currentTimeMillis() - EditResultsView.getLastPressTime(view) > 300) {
            EditResultsView.getPopupMenu(view).show(EditResultsView.getPopupAnchor(view), 0, EditResultsView.getPopupAnchor(view).getHeight());
        }
    } 
}
