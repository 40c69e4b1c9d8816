/*
 * Action listener that hands every event to FileMenu.invokeCloseProject for its owning FileMenu
 * and ignores the event's contents.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileMenuCloseListener implements ActionListener {
	
	final FileMenu owner;
	
	FileMenuCloseListener(FileMenu owner_) {
		owner = owner_;
	}
	
	public final void actionPerformed(final ActionEvent event){
		FileMenu.invokeCloseProject(owner);		   	    		
	}
	
}
