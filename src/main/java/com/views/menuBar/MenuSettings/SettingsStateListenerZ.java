/*
 * Calls FontManagerPanel.refreshState for the stored panel on each change event, the same call
 * SettingsStateListener makes.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SettingsStateListenerZ implements ChangeListener {
	
	final FontManagerPanel owner;
	
	SettingsStateListenerZ(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void stateChanged(ChangeEvent arg0) 
	{
		FontManagerPanel.refreshState(owner);
	}
}
