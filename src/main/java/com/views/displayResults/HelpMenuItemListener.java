package com.views.displayResults;

/**
 * Action listener of a help menu item; refreshes the status of the results
 * panel.
 */
class HelpMenuItemListener implements java.awt.event.ActionListener {
	final HelpMenu outer;

	HelpMenuItemListener(final HelpMenu parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(final java.awt.event.ActionEvent actionevent) {
		// Goes through the static accessor because the status refresh method is private to
		// HelpMenu.
		HelpMenu.triggerCheckUpdates(outer);
	}
}
