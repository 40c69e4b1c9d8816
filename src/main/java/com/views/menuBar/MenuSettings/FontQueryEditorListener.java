/*
 * Action listener that forwards each action to FontQueryEditorDialog.handleAction for the dialog
 * it was built with and ignores the event object.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontQueryEditorListener implements ActionListener {

	final FontQueryEditorDialog owner;

	FontQueryEditorListener(FontQueryEditorDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		FontQueryEditorDialog.handleAction(owner);
	}
	
}
