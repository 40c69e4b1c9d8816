/*
 * On each mouse-button release, calls FontManagerPanel.onMouseReleased, not onListMouseReleased as
 * SettingsMouseAdapter does, with the panel fixed at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SettingsMouseReleaseAdapter extends MouseAdapter {
	
	final FontManagerPanel owner;
	
	SettingsMouseReleaseAdapter(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void mouseReleased(MouseEvent evt) 
	{
		FontManagerPanel.onMouseReleased(owner);
	}
}
