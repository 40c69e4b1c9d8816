/*
 * Routes each action event to EditResultsView.onToggle with the owning view; no event data is
 * passed through.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	class ResultsToggleListener implements ActionListener {
		
		final EditResultsView owner;
		
		ResultsToggleListener(EditResultsView owner_) {
			owner = owner_;
		}
		
		public final void actionPerformed(final ActionEvent event){
	    	
			   EditResultsView.onToggle(owner);	    		 
			
	    }
	}
