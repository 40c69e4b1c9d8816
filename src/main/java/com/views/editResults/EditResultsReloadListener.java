/*
 * Forwards each action event to EditResultsView.reload for the view given at construction. The
 * event itself is never read.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reload action listener
 *
 */
class EditResultsReloadListener implements ActionListener
{
	final EditResultsView owner;
	
	/**
	 * @param editResultsView view to notify
	 */
	EditResultsReloadListener(EditResultsView editResultsView) {
		this.owner = editResultsView;
	}

	public final void actionPerformed(ActionEvent event)
	{
		EditResultsView.reload(owner);
	}
}
