/*
 * Passes resize and show events of the component it is registered on to
 * DisplayResultsPanel.onResized and onShown with its stored panel. Move and hide events keep
 * ComponentAdapter's empty handlers, so they do nothing.
 */
package com.views.displayResults;

import java.awt.event.ComponentAdapter;

class MainComponentListener extends ComponentAdapter {
	final DisplayResultsPanel outer;

	MainComponentListener(final DisplayResultsPanel parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
	 */
	@Override
	public final void componentResized(final java.awt.event.ComponentEvent componentevent) {
		DisplayResultsPanel.onResized(this.outer);
	}

	/**
	 * @see java.awt.event.ComponentAdapter#componentShown(java.awt.event.ComponentEvent)
	 */
	@Override
	public final void componentShown(final java.awt.event.ComponentEvent e) {
		DisplayResultsPanel.onShown(this.outer);
	}
}
