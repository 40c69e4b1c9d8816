/*
 * Turns every ChangeEvent into a call to ItemController.handleStateChanged for the owner it was
 * built with, discarding the event object.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MenuSettingsChangeHandler implements ChangeListener
{
	final ItemController owner;

	MenuSettingsChangeHandler(ItemController owner) {
		this.owner = owner;
	}

	@Override
	public final void stateChanged(ChangeEvent theChangeEvent) {
		ItemController.handleStateChanged(owner);
	}
}
