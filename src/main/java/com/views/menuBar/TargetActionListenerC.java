/*
 * Action listener that keeps one ProjectMenu and forwards every action event to
 * ProjectMenu.onTargetA, the same handler TargetActionListenerA calls.
 */
package com.views.menuBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TargetActionListenerC implements ActionListener {
	final ProjectMenu owner;

	TargetActionListenerC(ProjectMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		ProjectMenu.onTargetA(owner);
	}
}
