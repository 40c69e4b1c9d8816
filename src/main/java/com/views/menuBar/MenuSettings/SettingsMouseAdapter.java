/*
 * Calls FontManagerPanel.onListMouseReleased for the stored panel when a mouse button is released
 * over the listened component.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SettingsMouseAdapter extends MouseAdapter {
	
	final FontManagerPanel owner;
	
	SettingsMouseAdapter(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void mouseReleased(MouseEvent arg0) {
		FontManagerPanel.onListMouseReleased(owner);
	}
}
