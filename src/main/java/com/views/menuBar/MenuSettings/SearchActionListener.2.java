package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchActionListener implements ActionListener {
	
	final ActionController owner;
	
	SearchActionListener(ActionController actionController)
	{
		owner = actionController;
	}

	@Override
	public final void actionPerformed(ActionEvent event) 
	{
		ActionController.runAction(owner);
	}
}
