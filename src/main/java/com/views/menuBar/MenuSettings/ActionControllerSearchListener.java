/*
 * Forwards the export button's clicks to ActionController.runAction, which exports the page's
 * selected font queries to a chosen XML file.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionControllerSearchListener implements ActionListener {
	
	final ActionController owner;
	
	ActionControllerSearchListener(ActionController actionController)
	{
		owner = actionController;
	}

	@Override
	public final void actionPerformed(ActionEvent event) 
	{
		ActionController.runAction(owner);
	}
}
