/*
 * Starts a new project by calling ProjectFileMenu.triggerNewProject on the stored menu for each
 * action event it receives.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener {
	final ProjectFileMenu outer;
	OwnerActionListener(final ProjectFileMenu parent) {
		this.outer = parent;
	}
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(final ActionEvent actionevent) {
		ProjectFileMenu.triggerNewProject(this.outer);
	}
}
