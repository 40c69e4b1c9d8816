/*
 * Calls EditPanelCaretHandler.refreshCaret on each action event; CaretHandlerToggleListener makes
 * the same call, so both triggers share one refresh path.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CaretHandlerShowListener implements ActionListener {
	
	final EditPanelCaretHandler owner;
	
	CaretHandlerShowListener(EditPanelCaretHandler owner_) {
		owner = owner_;
	}

	public final void actionPerformed(final ActionEvent event) {		

		
		EditPanelCaretHandler.refreshCaret(owner);  	        		    	        		        		
		
	}
}
