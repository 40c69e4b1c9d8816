package com.views.editResults;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupVisibilityListener implements PopupMenuListener {
    final EditResultsView view;
    
     PopupVisibilityListener(EditResultsView view) {
        this.view = view;
     }
    
    @Override
     public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        EditResultsView.onPopupShown(view);
     }
     
     @Override
     public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        EditResultsView.onPopupHidden(view);
     }

     @Override
    public final void popupMenuCanceled(PopupMenuEvent e) {
     }
 }
