/*
 * Calls OptionPanel.handleOptionsAction for the stored panel on every action event, ignoring which
 * component fired it.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options panel.
 */
class OptionsActionListener2 implements ActionListener {
	
	final OptionPanel owner;
	
	OptionsActionListener2(OptionPanel optionPanel)
	{
		owner = optionPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) 
	{
		OptionPanel.handleOptionsAction(owner);
	}
}
