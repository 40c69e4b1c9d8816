/*
 * Action listener that keeps one ProjectMenu and forwards every action event to
 * ProjectMenu.onTargetB with that menu.
 */
package com.views.menuBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TargetActionListenerB implements ActionListener {
	final ProjectMenu owner;

	TargetActionListenerB(ProjectMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		ProjectMenu.onTargetB(owner);
	}
}
