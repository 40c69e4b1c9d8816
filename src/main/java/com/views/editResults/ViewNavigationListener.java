/*
 * Each action event becomes a call to EditResultsHandler.onNavigate for the owning handler; the
 * event details are dropped.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewNavigationListener implements ActionListener {
	
	final EditResultsHandler owner;
	
	ViewNavigationListener(EditResultsHandler owner_) {
		owner = owner_;
	}
	
	public final void actionPerformed(final ActionEvent event) { 
						
		EditResultsHandler.onNavigate(owner);
				
	}
}
