/*
 * Forwards each action event to EditResultsView.undo for the view given at construction. The event
 * itself is never read.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Undo action listener
 *
 */
class EditResultsUndoListener implements ActionListener
{
	final EditResultsView owner;

	/**
	 * @param editResultsView view to notify
	 */
	EditResultsUndoListener(EditResultsView editResultsView) {
		this.owner = editResultsView;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		EditResultsView.undo(owner);
	}
}
