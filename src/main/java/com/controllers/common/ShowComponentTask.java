/*
 * Timer task holding one component and a controller. When its scheduled time comes, it sets the
 * component visible, so showing it can be delayed.
 */
package com.controllers.common;

import java.util.TimerTask;

import javax.swing.JComponent;

// Makes the component visible when the timer fires:
class ShowComponentTask extends TimerTask {

	final ProjectController owner;
	private final JComponent component;

	ShowComponentTask(ProjectController aController, JComponent aComponent) {
		this.owner = aController;
		this.component = aComponent;
	}

	@Override
	public final void run() {
		component.setVisible(true);
	}

}
