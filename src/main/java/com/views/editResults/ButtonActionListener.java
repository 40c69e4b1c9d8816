/*
 * Passes each action event to ButtonController.handleAction with the controller supplied at
 * construction, without looking at the event.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {

	final ButtonController controller;
	
	ButtonActionListener(final ButtonController controller) {
		this.controller=controller;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event) {
		ButtonController.handleAction(this.controller);
	}
	
}
