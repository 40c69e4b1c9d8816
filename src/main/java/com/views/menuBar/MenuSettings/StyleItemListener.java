/*
 * Passes each ItemEvent, together with the panel given at construction, to
 * BackupSettingsPanel.callOnLimitToggled, so the callee receives the event itself.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StyleItemListener implements ItemListener {
	
	final BackupSettingsPanel owner;
	
	StyleItemListener(BackupSettingsPanel backupSettingsPanel)
	{
		owner = backupSettingsPanel;
	}

	@Override
	public final void itemStateChanged(ItemEvent evt) 
	{
		BackupSettingsPanel.callOnLimitToggled(owner, evt);
	}
}
