/*
 * Calls FontQueryEditorDialog.callOnStyleChanged for the stored dialog on every caret move or
 * selection change in the text component it listens to.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class ColumnCaretListener implements CaretListener {
	
	final FontQueryEditorDialog owner;
	
	ColumnCaretListener(FontQueryEditorDialog fontQueryEditorDialog)
	{
		owner = fontQueryEditorDialog;
	}

	@Override
	public final void caretUpdate(CaretEvent event) 
	{
		FontQueryEditorDialog.callOnStyleChanged(owner);
	}
}
