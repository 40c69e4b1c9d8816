/*
 * Each action event calls EditResultsView.onOpen with the view captured at construction; the event
 * object is not passed on.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class ResultsOpenListener implements ActionListener {
	 
	 final EditResultsView owner;
	 ResultsOpenListener(EditResultsView owner_){
			owner = owner_;
	}
	 
	    public final void actionPerformed(final ActionEvent event){
	    	 
	    	
    		 EditResultsView.onOpen(owner);
    		
	    	
	    }
	}
