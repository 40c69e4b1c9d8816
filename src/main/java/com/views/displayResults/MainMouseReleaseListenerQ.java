/*
 * Refreshes the stored panel's status through DisplayResultsPanel.updateStatus on each mouse
 * release; the event and all other mouse events are ignored.
 */
package com.views.displayResults;

import java.awt.event.MouseAdapter;

class MainMouseReleaseListenerQ extends MouseAdapter {
	final DisplayResultsPanel outer;

	MainMouseReleaseListenerQ(final DisplayResultsPanel parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseReleased(final java.awt.event.MouseEvent e) {
		DisplayResultsPanel.updateStatus(this.outer);
	}
}
