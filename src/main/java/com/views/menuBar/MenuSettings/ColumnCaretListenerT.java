/*
 * On every caret update of the watched text component, calls
 * FontQueryEditorDialog.callRefreshState with the dialog passed to the constructor.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class ColumnCaretListenerT implements CaretListener {
	
	final FontQueryEditorDialog owner;
	
	ColumnCaretListenerT(FontQueryEditorDialog fontQueryEditorDialog)
	{
		owner = fontQueryEditorDialog;
	}

	@Override
	public final void caretUpdate(CaretEvent event) 
	{
		FontQueryEditorDialog.callRefreshState(owner);
	}
}
