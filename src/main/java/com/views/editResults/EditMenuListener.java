/*
 * Calls EditResultsView.onMenuAction on the stored view whenever an action fires; the event object
 * is not used.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditMenuListener implements ActionListener {

	final EditResultsView view;

	EditMenuListener(final EditResultsView view) {
		this.view=view;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
		EditResultsView.onMenuAction(this.view);
	}
	
}
