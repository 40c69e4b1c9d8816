/*
 * Change listener that calls FontManagerPanel.onValueChanged for its owning panel on every change
 * event and drops the event object.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FontManagerStateListener implements ChangeListener {
	
	final FontManagerPanel owner;

	FontManagerStateListener(FontManagerPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		FontManagerPanel.onValueChanged(owner);
	}
}
