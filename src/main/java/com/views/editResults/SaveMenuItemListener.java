/*
 * Calls the FileMenu instance method saveMenuItemActionPerformed directly on each action event,
 * unlike the sibling FileMenu listeners, which use static invoke helpers.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Save menu item action
class SaveMenuItemListener implements ActionListener {
	
	final FileMenu owner;
	
	SaveMenuItemListener(FileMenu owner_) {
		owner = owner_;
	}
	
	public final void actionPerformed(final ActionEvent event){

		owner.saveMenuItemActionPerformed();
	    
	}
	
}
