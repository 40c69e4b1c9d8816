/*
 * Guards an EditResultsView action: on each event it asks getActionTarget for the component and
 * calls performAction only when that component reports itself enabled.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Runs the action only while its target is enabled
class EnabledActionListener implements ActionListener {
	
	final EditResultsView owner;
	
	EnabledActionListener(EditResultsView owner_) {
		owner = owner_;
	}
	
	public final void actionPerformed(final ActionEvent event){    	

		
    	// The target is looked up on every event, so later enable or disable changes are
    	// respected.
    	if(EditResultsView.getActionTarget(owner).isEnabled()) {
			
			EditResultsView.performAction(owner);
		}

    }
	
	
}
