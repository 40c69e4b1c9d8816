/*
 * Each action event calls HelpMenu.invokeOpenAboutDialog on the stored HelpMenu; the event's
 * source and command are ignored.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpMenuActionListener implements ActionListener {
	
	final HelpMenu owner;
	
	HelpMenuActionListener(HelpMenu owner_) {
		owner = owner_;
	}
	
	public final void actionPerformed(final ActionEvent event){
		HelpMenu.invokeOpenAboutDialog(owner);   
	}
	
}
