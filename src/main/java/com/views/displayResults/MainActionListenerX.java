/*
 * Forwards each action event from the component it is registered on to
 * DisplayResultsPanel.onStartAction with its stored panel.
 */
package com.views.displayResults;

class MainActionListenerX implements java.awt.event.ActionListener {
	final DisplayResultsPanel outer;

	MainActionListenerX(final DisplayResultsPanel parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(final java.awt.event.ActionEvent e) {
		DisplayResultsPanel.onStartAction(outer);
	}
}
