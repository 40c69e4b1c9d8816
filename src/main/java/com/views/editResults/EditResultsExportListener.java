/*
 * Forwards each action event to EditResultsView.exportResults for the view given at construction.
 * The event itself is never read.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Export action listener
 *
 */
class EditResultsExportListener implements ActionListener
{
	final EditResultsView owner;
	
	/**
	 * @param editResultsView view to notify
	 */
	EditResultsExportListener(EditResultsView editResultsView) {
		this.owner = editResultsView;
	}

	public final void actionPerformed(ActionEvent event)
	{
		EditResultsView.exportResults(owner);
	}
}
