/*
 * Forwards each action event to SaveActionController.callSaveAction for the owner given at
 * construction, dropping the ActionEvent so the controller never sees its source or command.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuSettingsSaveActionHandler implements ActionListener
{
	final SaveActionController owner;

	MenuSettingsSaveActionHandler(SaveActionController owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent theActionEvent) {
		SaveActionController.callSaveAction(owner);
	}
}
