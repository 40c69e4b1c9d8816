/*
 * Handles two mouse events for one component: leaving it calls EditResultsView.onItemExited and
 * pressing on it calls onItemPressed, both with the stored view and without the event details.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResultsItemPressExitAdapter extends MouseAdapter {
    	
final EditResultsView owner;
	
	ResultsItemPressExitAdapter(EditResultsView owner_) {
		owner = owner_;
	}
	
    	public final void mouseExited(final MouseEvent e) {
    	
    			EditResultsView.onItemExited(owner);
            
        }
        
        public final void mousePressed(final MouseEvent e) {
        	
        		EditResultsView.onItemPressed(owner);
        	
        }             	
    }
