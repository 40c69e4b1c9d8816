/*
 * Forwards each action event to FontQueryEditorDialog.callSortFontNames for the dialog given at
 * construction; the event object is not read.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnActionListener implements ActionListener {
	
	final FontQueryEditorDialog owner;
	
	ColumnActionListener(FontQueryEditorDialog fontQueryEditorDialog)
	{
		owner = fontQueryEditorDialog;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) 
	{
		FontQueryEditorDialog.callSortFontNames(owner);
	}
}
