/*
 * Reports both focus transitions of its component to EditResultsHandler: gaining focus calls
 * onFocusGained and losing it calls onFocusLost, each with the stored handler.
 */
package com.views.editResults;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ViewFocusListener extends FocusAdapter {
	
	final EditResultsHandler owner;
	
	ViewFocusListener(EditResultsHandler owner_) {
		owner = owner_;
	}
	
	public final void focusGained(final FocusEvent event) {

		EditResultsHandler.onFocusGained(owner);
		

	}
	public final void focusLost(final FocusEvent event) {

		EditResultsHandler.onFocusLost(owner);
		

	}
}
