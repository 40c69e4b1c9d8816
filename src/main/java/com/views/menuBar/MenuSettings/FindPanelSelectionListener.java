/*
 * List selection listener that calls FindPanel.onSelectionChanged for its owning panel on every
 * selection event, including adjusting ones, since getValueIsAdjusting is not checked.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FindPanelSelectionListener implements ListSelectionListener {
	
	final FindPanel owner;

	FindPanelSelectionListener(FindPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void valueChanged(ListSelectionEvent arg0) {
		FindPanel.onSelectionChanged(owner);
	}
	
}
