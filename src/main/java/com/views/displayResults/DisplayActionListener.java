/*
 * Forwards every action event to DisplayFilterController.handleFilter with the controller given at
 * construction; the event itself is never read.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisplayActionListener implements ActionListener {

	final DisplayFilterController controller;
	
	DisplayActionListener(final DisplayFilterController controller) {
		this.controller=controller;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event) {
		DisplayFilterController.handleFilter(this.controller);
	}
	
}
