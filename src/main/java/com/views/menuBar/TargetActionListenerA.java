/*
 * Action listener that keeps one ProjectMenu and forwards every action event to
 * ProjectMenu.onTargetA with that menu.
 */
package com.views.menuBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TargetActionListenerA implements ActionListener {
	final ProjectMenu owner;

	TargetActionListenerA(ProjectMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		ProjectMenu.onTargetA(owner);
	}
}
