/*
 * Forwards each action event to HelpMenu.invokeStartUpdateCheck for the menu held in owner. The
 * event itself is never read.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Save action listener
 *
 */
class EditResultsSaveListener implements ActionListener
{
	final HelpMenu owner;
	
	/**
	 * @param editResultsView menu to notify
	 */
	EditResultsSaveListener(HelpMenu editResultsView) {
		this.owner = editResultsView;
	}

	public final void actionPerformed(ActionEvent event)
	{
		HelpMenu.invokeStartUpdateCheck(owner);
	}
}
