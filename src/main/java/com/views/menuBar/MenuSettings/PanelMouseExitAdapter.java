/*
 * Notifies FindPanel.onMouseExited for the stored panel whenever the pointer leaves the listened
 * component; other mouse events do nothing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMouseExitAdapter extends MouseAdapter {
	
	final FindPanel owner;
	
	PanelMouseExitAdapter(FindPanel panel)
	{
		owner = panel;
	}

	@Override
	public final void mouseExited(MouseEvent evt) 
	{
		FindPanel.onMouseExited(owner);
	}
}
