/*
 * Action listener that ignores the event details and hands each action on to
 * ActionController.handleAction for the controller it was built with.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionControllerListener implements ActionListener {

	final ActionController owner;

	ActionControllerListener(ActionController owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		ActionController.handleAction(owner);
	}
};
