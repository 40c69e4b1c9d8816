/*
 * Calls QueryBuilderDialog.callOnOptionSelected with the dialog passed at construction each time
 * the source fires an action.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionActionListenerS implements ActionListener {
	
	final QueryBuilderDialog owner;
	
	SelectionActionListenerS(QueryBuilderDialog queryBuilderDialog)
	{
		owner = queryBuilderDialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		QueryBuilderDialog.callOnOptionSelected(owner);
	}
}
