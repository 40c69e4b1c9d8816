/*
 * Each ChangeEvent from the source calls FontManagerPanel.updateColorSwatch for the stored panel;
 * the event itself is not read.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SettingsChangeListener implements ChangeListener {
	
	final FontManagerPanel owner;
	
	SettingsChangeListener(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void stateChanged(ChangeEvent arg0) {
		FontManagerPanel.updateColorSwatch(owner);
	}
}
