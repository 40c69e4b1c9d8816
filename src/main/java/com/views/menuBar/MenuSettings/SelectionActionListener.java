/*
 * Calls QueryBuilderDialog.callHandleCustomInput for the stored dialog on each action event;
 * SelectionActionListenerS routes to callOnOptionSelected instead.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionActionListener implements ActionListener {
	
	final QueryBuilderDialog owner;
	
	SelectionActionListener(QueryBuilderDialog queryBuilderDialog)
	{
		owner = queryBuilderDialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) 
	{
		QueryBuilderDialog.callHandleCustomInput(owner);
	}
}
