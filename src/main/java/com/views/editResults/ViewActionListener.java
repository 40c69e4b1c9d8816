/*
 * Forwards every action event to EditResultsHandler.onViewAction for the owning handler and drops
 * the event itself.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewActionListener implements ActionListener {
	
	final EditResultsHandler owner;
	
	ViewActionListener(EditResultsHandler owner_) {
		owner = owner_;
	}

	public final void actionPerformed(final ActionEvent ev) {

		EditResultsHandler.onViewAction(owner);
		
	}

}
