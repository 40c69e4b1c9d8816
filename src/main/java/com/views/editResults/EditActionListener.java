/*
 * Forwards each action event to EditResultsView.onEditAction for the view given at construction,
 * ignoring the event.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener {

	final EditResultsView view;
	
	EditActionListener(EditResultsView view) {
		this.view=view;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event) {
		EditResultsView.onEditAction(view);
	}
	
}
