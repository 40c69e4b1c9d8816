package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Routes activation, opening and closing of one window to ItemController; other window events keep
 * the adapter's empty defaults.
 */
class MenuSettingsWindowHandler extends WindowAdapter
{
	final ItemController owner;

	MenuSettingsWindowHandler(ItemController owner) {
		this.owner = owner;
	}

	// Called when this window is brought to focus.
	@Override
	public final void windowActivated(WindowEvent theActionEvent) {
		ItemController.handleActivated(owner);
	}

	@Override
	public final void windowOpened(WindowEvent event) {
		ItemController.handleOpened(owner);
	}

	// If the user presses the red x button.
	@Override
	public final void windowClosing(WindowEvent event) {
		ItemController.handleClosing(owner);
	}
}
