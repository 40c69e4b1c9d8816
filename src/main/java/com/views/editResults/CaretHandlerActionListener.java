/*
 * Routes each action event to EditPanelCaretHandler.onAction for the handler given at
 * construction, discarding the event; the owner reference never changes after construction.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CaretHandlerActionListener implements ActionListener {
	
	final EditPanelCaretHandler owner;
	
	CaretHandlerActionListener(EditPanelCaretHandler owner_) {
		owner = owner_;
	}

	public final void actionPerformed(final ActionEvent event) {		
		
		EditPanelCaretHandler.onAction(owner);  	        		    	        		        		
		
	}
}
