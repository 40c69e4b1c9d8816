/*
 * Extends FocusAdapter, so only focus gains are handled: each one calls
 * ButtonController.onFocusGained with the stored owner, and focus losses fall through to the
 * adapter's empty default.
 */
package com.views.editResults;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Notifies the controller when focus is gained
class ButtonControllerFocusAdapter extends FocusAdapter {
	
	final ButtonController owner;
	
	ButtonControllerFocusAdapter(ButtonController owner_) {
		owner = owner_;
	}
	
	public final void focusGained(final FocusEvent event){

		  ButtonController.onFocusGained(owner);
	
	}
	  
}
