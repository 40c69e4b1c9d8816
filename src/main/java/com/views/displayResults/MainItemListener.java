package com.views.displayResults;

/**
 * Item listener that forwards item state changes to the DisplayResultsPanel.
 */
class MainItemListener implements java.awt.event.ItemListener {
	final DisplayResultsPanel outer;

	MainItemListener(final DisplayResultsPanel parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	@Override
	public final void itemStateChanged(final java.awt.event.ItemEvent itemevent) {
		// Passes the event itself, so the handler can read its source and whether the item was
		// selected or deselected.
		DisplayResultsPanel.handleItemChanged(outer, itemevent);
	}
}
