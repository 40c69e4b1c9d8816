/*
 * Forwards each action event to HelpMenu.invokeOpenOptions for the menu held in owner, and ignores
 * the event's contents.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delete action listener
 *
 */
class EditResultsDeleteListener implements ActionListener
{
	final HelpMenu owner;
	
	/**
	 * @param helpMenu menu to notify
	 */
	EditResultsDeleteListener(HelpMenu helpMenu) {
		this.owner = helpMenu;
	}

	public final void actionPerformed(ActionEvent event)
	{
		HelpMenu.invokeOpenOptions(owner);
	}
}
