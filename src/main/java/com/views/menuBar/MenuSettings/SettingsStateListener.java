/*
 * Each change event triggers FontManagerPanel.refreshState for the stored panel;
 * SettingsStateListenerZ makes the identical call.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SettingsStateListener implements ChangeListener {
	
	final FontManagerPanel owner;
	
	SettingsStateListener(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void stateChanged(ChangeEvent arg0) {
		FontManagerPanel.refreshState(owner);
	}
}
