/*
 * Sends every item state change to FontManagerPanel.callSecondItemChanged on the owner, unlike
 * MenuSettingsItemHandler, which calls callItemChanged on the same panel type.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MenuSettingsSecondItemHandler implements ItemListener
{
	final FontManagerPanel owner;

	MenuSettingsSecondItemHandler(FontManagerPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		FontManagerPanel.callSecondItemChanged(owner);
	}
}
