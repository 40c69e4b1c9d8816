/*
 * Forwards each action event to ButtonHandler.callButtonAction for the owner given at
 * construction; the ActionEvent itself is not passed on.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuSettingsResetActionHandler implements ActionListener
{
	final ButtonHandler owner;

	MenuSettingsResetActionHandler(ButtonHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ButtonHandler.callButtonAction(owner);
	}
}
