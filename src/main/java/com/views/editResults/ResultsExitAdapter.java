/*
 * Calls EditResultsView.onMouseExited whenever the pointer leaves the component this adapter is
 * attached to; other mouse events keep MouseAdapter's empty defaults.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResultsExitAdapter extends MouseAdapter {
			
			final EditResultsView owner;
			
			ResultsExitAdapter(EditResultsView owner_) {
				owner = owner_;
			}
			
			public final void mouseExited(final MouseEvent e) {
		        
	        	
	        	EditResultsView.onMouseExited(owner);
	        	
		    }			
		}
