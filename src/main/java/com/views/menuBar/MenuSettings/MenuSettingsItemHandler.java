/*
 * Relays every item state change, whether selected or deselected, to
 * FontManagerPanel.callItemChanged on the owner, discarding the ItemEvent.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MenuSettingsItemHandler implements ItemListener
{
	final FontManagerPanel owner;

	MenuSettingsItemHandler(FontManagerPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		FontManagerPanel.callItemChanged(owner);
	}
}
