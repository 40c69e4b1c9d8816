/*
 * Runs HelpMenu's update check on a SwingWorker background thread through triggerUpdateCheck and
 * returns no result.
 */
package com.views.displayResults;

import javax.swing.SwingWorker;

class MenuBackgroundWorker extends SwingWorker<Void, Void> {
	final HelpMenu outer;

	MenuBackgroundWorker(final HelpMenu parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see javax.swing.SwingWorker#doInBackground()
	 */
	@Override
	public final Void doInBackground() {
		HelpMenu.triggerUpdateCheck(outer);
		return null;
	}
}
