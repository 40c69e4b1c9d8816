/*
 * Calls EditResultsHandler.onMove on the stored handler for each action event, ignoring the
 * event's source and command.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewMoveListener implements ActionListener {
	
	final EditResultsHandler owner;
	
	ViewMoveListener(EditResultsHandler owner_) {
		owner = owner_;
	}
	
	public final void actionPerformed(final ActionEvent ev) {
		
		EditResultsHandler.onMove(owner);
		 		
	}
	
}
