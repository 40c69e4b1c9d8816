/*
 * Calls FontManagerPanel.onSliderChanged for the stored panel on every change event, without
 * reading the event.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SettingsStateListenerC implements ChangeListener {
	
	final FontManagerPanel owner;
	
	SettingsStateListenerC(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void stateChanged(ChangeEvent arg0) {
		FontManagerPanel.onSliderChanged(owner);
	}
}
