/*
 * Forwards each action event to EditResultsView.refresh for the view given at construction. The
 * event is never read.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refresh action listener
 *
 */
class EditResultsRefreshListener implements ActionListener
{
	final EditResultsView owner;
	
	/**
	 * @param owner view to notify
	 */
	EditResultsRefreshListener(EditResultsView owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event)
	{
		EditResultsView.refresh(owner);
	}
}
