/*
 * Routes pointer exit to EditResultsView.onExited and mouse press to onPressed, so the view
 * handles both through one listener object; clicks, releases and entries keep MouseAdapter's empty
 * defaults.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResultsPressExitAdapter extends MouseAdapter {
			
			final EditResultsView owner;
			
			ResultsPressExitAdapter(EditResultsView owner_) {
				owner = owner_;
			}
			
			public final void mouseExited(final MouseEvent e) {
		        
	        	
	        	EditResultsView.onExited(owner);
	        	
		    }
			
			public final void mousePressed(final MouseEvent e) {
	        	
	        	EditResultsView.onPressed(owner);	        	
	        	
		    }
			
		}
