/*
 * Forwards each action event to EditResultsView.clearResults for the view given at construction.
 * The event itself is never read.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clear action listener
 *
 */
class EditResultsClearListener implements ActionListener
{
	final EditResultsView owner;
	
	/**
	 * @param editResultsView view to notify
	 */
	EditResultsClearListener(EditResultsView editResultsView) {
		this.owner = editResultsView;
	}

	public final void actionPerformed(ActionEvent event)
	{
		EditResultsView.clearResults(owner);
	}
}
