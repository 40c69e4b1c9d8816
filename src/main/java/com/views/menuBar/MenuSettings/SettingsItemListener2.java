/*
 * Calls FontManagerPanel.onItemToggled for the stored panel on every item state change, whether
 * selecting or deselecting.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SettingsItemListener2 implements ItemListener {
	
	final FontManagerPanel owner;
	
	SettingsItemListener2(FontManagerPanel fontManagerPanel)
	{
		owner = fontManagerPanel;
	}

	@Override
	public final void itemStateChanged(ItemEvent arg0) 
	{
		FontManagerPanel.onItemToggled(owner);
	}
}
