/*
 * Delegates each action event to the owner's instance method findButtonActionPerformed, unlike
 * most sibling listeners, which call a static helper with the owner.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Action listener for the Find button
	class FindButtonListener implements ActionListener {	
		
		final EditResultsHandler owner;
		
		FindButtonListener(EditResultsHandler owner_) {
			owner = owner_;
		}
		
		public final void actionPerformed(final ActionEvent ev){
						 	
			owner.findButtonActionPerformed();
									
		}
	}
