/*
 * Forwards every action event from the component it is registered on to ButtonController.onAction
 * with the stored owner; the event object itself is ignored.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonControllerActionListener implements ActionListener {
	
	final ButtonController owner;
	
	ButtonControllerActionListener(ButtonController owner_) {
		owner = owner_;
	}

	public final void actionPerformed(final ActionEvent ev) {

		
		ButtonController.onAction(owner);		
		
	}
	
	
}
