/*
 * Calls EditFontQueryDialog.onItemToggled for the stored dialog on every item state change,
 * without checking whether the item was selected or deselected.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemToggleListener implements ItemListener {
	
	final EditFontQueryDialog owner;	
	
	ItemToggleListener(EditFontQueryDialog editFontQueryDialog)
	{
		owner = editFontQueryDialog;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) 
	{
		EditFontQueryDialog.onItemToggled(owner);
	}
}
