/*
 * Change listener that calls FontManagerPanel.onTabChanged for its owning panel on every change
 * event, without looking at the event.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FontManagerChangeListener implements ChangeListener {
	
	final FontManagerPanel owner;
	
	FontManagerChangeListener(FontManagerPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void stateChanged(ChangeEvent changeEvent) {
		FontManagerPanel.onTabChanged(owner);
	}
}
