/*
 * Turns any action event into a call to ProjectFileMenu.triggerOpenProject on the menu held since
 * construction, discarding the event details.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisplayFilterListener implements ActionListener {

	final ProjectFileMenu menu;
	
	DisplayFilterListener(final ProjectFileMenu menu) {
		this.menu=menu;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event) {
		ProjectFileMenu.triggerOpenProject(this.menu);
	}
	
}
