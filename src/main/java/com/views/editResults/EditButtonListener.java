/*
 * Calls EditResultsView.onMenuAction on the stored view for every action event, the same target
 * that EditMenuListener uses.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener {

	final EditResultsView view;
	
	EditButtonListener(final EditResultsView view) {
		this.view=view;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event) {
		EditResultsView.onMenuAction(this.view);
	}
	
}
