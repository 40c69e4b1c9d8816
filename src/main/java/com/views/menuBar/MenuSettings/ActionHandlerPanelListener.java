/*
 * Action listener that ignores the event object and forwards each action to
 * ActionHandlerPanel.onAction for the panel it was created for.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerPanelListener implements ActionListener {
	
	final ActionHandlerPanel owner;
	
	ActionHandlerPanelListener(ActionHandlerPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ActionHandlerPanel.onAction(owner);
	}
	
}
