/*
 * Routes each action event to FileMenu.invokeLoadProject on the owner supplied at construction.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileMenuLoadListener implements ActionListener {
	
	final FileMenu owner;
	
	FileMenuLoadListener(FileMenu owner_) {
		owner = owner_;
	}
	
	public final void actionPerformed(final ActionEvent event){
		FileMenu.invokeLoadProject(owner);	    
	}
	
}
