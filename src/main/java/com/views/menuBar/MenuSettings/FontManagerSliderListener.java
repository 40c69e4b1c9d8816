/*
 * Change listener that calls FontManagerPanel.onSliderChanged for its owning panel on every change
 * event and drops the event object.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FontManagerSliderListener implements ChangeListener {
	
	final FontManagerPanel owner;

	FontManagerSliderListener(FontManagerPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		FontManagerPanel.onSliderChanged(owner);
	}
}
