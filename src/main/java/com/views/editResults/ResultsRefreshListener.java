/*
 * Calls EditResultsView.onRefresh for the owning view on every action event it receives; the event
 * object is ignored.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultsRefreshListener implements ActionListener {
	
	final EditResultsView owner;
	
	ResultsRefreshListener(EditResultsView owner_) {
		owner = owner_;
	}
	
    public final void actionPerformed(final ActionEvent event){
    	
    	
		 EditResultsView.onRefresh(owner);
		 
    }
}
