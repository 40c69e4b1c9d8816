/*
 * Calls WordEditDialog.invokeCloseDialog for the owning dialog on every action event, without
 * using the event.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WordEditHideListener implements ActionListener {
	
	final WordEditDialog owner;
	
	WordEditHideListener(WordEditDialog owner_) {
		owner = owner_;
	}
	
	public final void actionPerformed(final ActionEvent event){

		 
		 WordEditDialog.invokeCloseDialog(owner);
		  
	}
	
}
