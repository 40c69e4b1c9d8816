/*
 * Forwards each action event to EditResultsView.filterResults for the view given at construction.
 * The event itself is never read.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Filter action listener
 *
 */
class EditResultsFilterListener implements ActionListener
{
	final EditResultsView owner;
	
	/**
	 * @param editResultsView view to notify
	 */
	EditResultsFilterListener(EditResultsView editResultsView) {
		this.owner = editResultsView;
	}

	public final void actionPerformed(ActionEvent event)
	{
		EditResultsView.filterResults(owner);
	}
}
