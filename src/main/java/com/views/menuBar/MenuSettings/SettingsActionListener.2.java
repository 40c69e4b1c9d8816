package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionListener implements ActionListener {
	
	final FontManagerPanel owner;
	
	SettingsActionListener(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) 
	{
		FontManagerPanel.onButtonAction(owner);
	}
}
