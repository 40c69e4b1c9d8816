/*
 * When the watched component gains focus, calls WordEditDialog.invokeSelectCrField for the dialog.
 * Focus loss falls to the adapter's empty default.
 */
package com.views.editResults;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SearchFieldFocusAdapter extends FocusAdapter
{
	final WordEditDialog owner;
	
	/**
	 * @param wordEditDialog dialog to notify
	 */
	SearchFieldFocusAdapter(WordEditDialog wordEditDialog) {
		this.owner = wordEditDialog;
	}

    public final void focusGained(FocusEvent e)
	{ 
		WordEditDialog.invokeSelectCrField(owner);
	}
}
