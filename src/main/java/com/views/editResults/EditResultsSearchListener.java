package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Search action listener
 *
 */
class EditResultsSearchListener implements ActionListener
{
	final SelectionController owner;
	
	/**
	 * Creates a new EditResultsSearchListener
	 *
	 * @param selectionController parent instance where listener is added
	 */
	EditResultsSearchListener(SelectionController selectionController) {
		this.owner = selectionController;
	}

	/**
	 * This runs a search on the controller for every action event, whichever component fired it.
	 */
	public final void actionPerformed(ActionEvent event)
	{
		SelectionController.search(owner);
	}
}
