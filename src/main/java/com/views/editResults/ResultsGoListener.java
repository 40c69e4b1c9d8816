/*
 * Every action event runs EditResultsView.onGo for the owning view, without passing the event
 * along.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	class ResultsGoListener implements ActionListener {
		
		final EditResultsView owner;
		
		ResultsGoListener(EditResultsView owner_) {
			owner = owner_;
		}
		
		public final void actionPerformed(final ActionEvent ev) {	
					
			

    		EditResultsView.onGo(owner);
		
		}
	}
