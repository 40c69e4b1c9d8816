/*
 * Ties a window's lifecycle to FontManagerPanel using the panel stored at construction: each
 * activation calls onWindowActivated, the first opening refreshes the font list, and a close
 * request calls onWindowClosing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SettingsWindowAdapter extends WindowAdapter {
	
	final FontManagerPanel owner;
	
	SettingsWindowAdapter(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void windowActivated(WindowEvent arg0) {
		FontManagerPanel.onWindowActivated(owner);
	}

	@Override
	public final void windowOpened(WindowEvent arg0) 
	{
		FontManagerPanel.refreshFontList(owner);
		
		FontManagerPanel.refreshFontList(owner);
	}

	@Override
	public final void windowClosing(WindowEvent arg0) 
	{
		FontManagerPanel.onWindowClosing(owner);
	}
}
