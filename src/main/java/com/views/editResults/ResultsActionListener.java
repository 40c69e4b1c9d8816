/*
 * Passes every action event to EditResultsView.onAction with the owning view; the event itself is
 * discarded.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultsActionListener implements ActionListener {
	
	final EditResultsView owner;
	
	ResultsActionListener(EditResultsView owner_) {
		owner = owner_;
	}

	public final void actionPerformed(final ActionEvent event) {
	    		   
		    EditResultsView.onAction(owner);
		
	}
		
}
