package com.views.displayResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener of the results panel's window: forwards activation, opening
 * and closing to the DisplayResultsPanel.
 */
class MainWindowListener extends WindowAdapter
{
	final DisplayResultsPanel outer;

	MainWindowListener(final DisplayResultsPanel parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see java.awt.event.WindowAdapter#windowActivated(java.awt.event.WindowEvent)
	 */
	@Override
	public final void windowActivated(final WindowEvent we) {
		DisplayResultsPanel.onWindowActivated(outer);
	}

	/**
	 * @see java.awt.event.WindowAdapter#windowOpened(java.awt.event.WindowEvent)
	 */
	@Override
	public final void windowOpened(final WindowEvent e) {
		DisplayResultsPanel.onWindowOpened(outer);
	}

	/**
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	@Override
	public final void windowClosing(final WindowEvent e) {
		// Fires when closing is requested. Whether the window actually closes depends on
		// thisWindowClosing and the frame's default close operation.
		outer.thisWindowClosing();
	}
}
