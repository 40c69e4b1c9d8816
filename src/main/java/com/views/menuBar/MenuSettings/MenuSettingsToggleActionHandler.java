/*
 * Forwards each action event to BackupSettingsPanel.callBackupConfig on the owner given at
 * construction; the ActionEvent's source and command are not passed on.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuSettingsToggleActionHandler implements ActionListener
{
	final BackupSettingsPanel owner;

	MenuSettingsToggleActionHandler(BackupSettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent theActionEvent) {
		BackupSettingsPanel.callBackupConfig(owner);
	}
}
