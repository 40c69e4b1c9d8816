/*
 * Delegates each action event to ButtonHandler.onAction for the handler given at construction,
 * ignoring the event object.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfExportListener implements ActionListener {
	
	final ButtonHandler owner;
	
	PdfExportListener(ButtonHandler buttonHandler)
	{
		owner = buttonHandler;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) 
	{
		ButtonHandler.onAction(owner);
	}	
}
