/*
 * Hands any action it receives to FontManagerPanel.onButtonAction for its owner, which hides that
 * font manager dialog.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontManagerButtonListener implements ActionListener {
	
	final FontManagerPanel owner;
	
	FontManagerButtonListener(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) 
	{
		FontManagerPanel.onButtonAction(owner);
	}
}
