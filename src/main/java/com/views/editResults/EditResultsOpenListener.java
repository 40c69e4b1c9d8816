package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener opening the related words dialog
 *
 */
class EditResultsOpenListener implements ActionListener
{
	final WordEditDialog owner;
	
	/**
	 * @param wordEditDialog dialog to notify
	 */
	EditResultsOpenListener(WordEditDialog wordEditDialog) {
		this.owner = wordEditDialog;
	}

	/**
	 * The event source is not examined, so every component this listener is registered on opens
	 * the same dialog.
	 */
	public final void actionPerformed(ActionEvent event)
	{
		WordEditDialog.invokeOpenRelatedWordsDialog(owner);
	}
}
