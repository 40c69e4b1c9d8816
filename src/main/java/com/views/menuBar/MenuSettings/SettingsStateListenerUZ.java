/*
 * Forwards every ChangeEvent to FontManagerPanel.onSelectionChanged with the panel passed to the
 * constructor, ignoring the event's contents.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SettingsStateListenerUZ implements ChangeListener {
	
	final FontManagerPanel owner;
	
	SettingsStateListenerUZ(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void stateChanged(ChangeEvent arg0) 
	{
		FontManagerPanel.onSelectionChanged(owner);
	}
}
