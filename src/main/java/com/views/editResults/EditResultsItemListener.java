package com.views.editResults;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * ItemListener detecting type change
 *
 */
class EditResultsItemListener implements ItemListener
{
	
	final WordEditDialog owner;
	
	/**
	 * @param wordEditDialog dialog to notify
	 */
	EditResultsItemListener(WordEditDialog wordEditDialog) {
		owner = wordEditDialog;
	}

	/**
	 * This runs for both DESELECTED and SELECTED events, so one change can notify the dialog
	 * twice.
	 */
	public final void itemStateChanged(ItemEvent event)
	{
		WordEditDialog.invokeTypeChanged(owner);
	}
}
