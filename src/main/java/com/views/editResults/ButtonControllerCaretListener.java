/*
 * Relays each caret movement to ButtonController.onCaretUpdated for the owner it was built with;
 * the caret position in the CaretEvent is not passed on.
 */
package com.views.editResults;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class ButtonControllerCaretListener implements CaretListener {
	
	final ButtonController owner;
	
	ButtonControllerCaretListener(ButtonController owner_) {
		owner = owner_;
	}
	
	public final void caretUpdate(final CaretEvent e) {	
		
		ButtonController.onCaretUpdated(owner);
				
		
	}
	
}
