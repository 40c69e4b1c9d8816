/*
 * On each action event, calls EditResultsHandler.onEdit with the handler this listener was
 * constructed with.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewEditListener implements ActionListener {
	
	final EditResultsHandler owner;
	
	ViewEditListener(EditResultsHandler owner_) {
		owner = owner_;
	}
		
	public final void actionPerformed(final ActionEvent ev) {
			
		EditResultsHandler.onEdit(owner);
				 		
	}
	
}
