/*
 * Routes each item state change, selection and deselection alike, to
 * ButtonController.callItemStateChanged on its owner without passing the ItemEvent along.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MenuSettingsDefaultsItemHandler implements ItemListener
{
	final ButtonController owner;

	MenuSettingsDefaultsItemHandler(ButtonController owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		ButtonController.callItemStateChanged(owner);
	}
}
