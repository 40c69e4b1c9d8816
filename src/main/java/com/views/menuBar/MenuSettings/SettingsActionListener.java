/*
 * Action listener that hands every action event to SettingsActionHandler.onAction with its owner;
 * the event's command and source are not passed.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionListener implements ActionListener {

   
    final SettingsActionHandler owner;

    SettingsActionListener(final SettingsActionHandler owner) {
        this.owner = owner;
    
    }

    @Override
	public final void actionPerformed(final ActionEvent evt) {
		SettingsActionHandler.onAction(owner);
	}
}
