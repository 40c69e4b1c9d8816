package com.views.displayResults;

import java.awt.event.WindowEvent;

/**
 * Window listener that notifies the DisplayFilterController when its window
 * is opened.
 */
class WindowOpenedListener extends java.awt.event.WindowAdapter {

	final DisplayFilterController outer;

	WindowOpenedListener(final DisplayFilterController parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see java.awt.event.WindowAdapter#windowOpened(java.awt.event.WindowEvent)
	 */
	@Override
	public final void windowOpened(final WindowEvent e) {
		// AWT sends windowOpened only the first time a window is made visible, so this runs once
		// per window.
		DisplayFilterController.onWindowOpened(outer);
	}
}
