/*
 * Ties ItemFilterDialog's window lifecycle to its helpers: opening the window refreshes tooltips
 * through invokeRefreshTooltips, and a close request goes to invokeCloseWindow. Other window
 * events keep WindowAdapter's empty defaults.
 */
package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Window adapter for dialog events
class DialogWindowListener extends WindowAdapter {
	
	final ItemFilterDialog owner;
	
	DialogWindowListener(ItemFilterDialog owner_) {
		owner = owner_;
	}
	
	@Override
	public final void windowOpened(final WindowEvent event){

		 
		 ItemFilterDialog.invokeRefreshTooltips(owner);
		   
	}
	
	public final void windowClosing(final WindowEvent event){

		
		 ItemFilterDialog.invokeCloseWindow(owner);

    }
	
}
