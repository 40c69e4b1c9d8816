/*
 * Calls FileMenu.invokeSaveProjectAs with the stored FileMenu on each action event; the event
 * itself is not consulted.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileMenuSaveAsListener implements ActionListener {
	
	final FileMenu owner;
	
	FileMenuSaveAsListener(FileMenu owner_) {
		owner = owner_;
	}
	
	public final void actionPerformed(final ActionEvent event){

		 
		 FileMenu.invokeSaveProjectAs(owner);
		   	   	    
	}
	
}
