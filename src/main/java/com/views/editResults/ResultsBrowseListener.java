/*
 * Each action event triggers EditResultsView.onBrowse for the stored view; nothing from the event
 * object is forwarded.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultsBrowseListener implements ActionListener {
	
	final EditResultsView owner;
	
	ResultsBrowseListener(EditResultsView owner_){
		owner = owner_;
	}
	
	public final void actionPerformed(final ActionEvent event){
		 	    		 
			EditResultsView.onBrowse(owner);
	    		   	   	    
	}
}
