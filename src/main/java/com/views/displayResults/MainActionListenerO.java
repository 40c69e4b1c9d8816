/*
 * Forwards each action event from the component it is registered on to
 * DisplayResultsPanel.onClearAction with its stored panel.
 */
package com.views.displayResults;

class MainActionListenerO implements java.awt.event.ActionListener {
	final DisplayResultsPanel outer;

	MainActionListenerO(final DisplayResultsPanel parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(final java.awt.event.ActionEvent e) {
		DisplayResultsPanel.onClearAction(outer);
	}
}
