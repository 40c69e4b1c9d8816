/*
 * Reacts only to focus gain by calling DisplayResultsPanel.onFocusGained for the stored panel;
 * focus loss keeps the adapter's empty default.
 */
package com.views.displayResults;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ResultsFocusAdapter extends FocusAdapter {

	final DisplayResultsPanel panel;
	
	ResultsFocusAdapter(final DisplayResultsPanel panel) {
		super();
		this.panel=panel;
	}

	@Override
	public final void focusGained(final FocusEvent event) {
		DisplayResultsPanel.onFocusGained(this.panel);
	}
	
}
