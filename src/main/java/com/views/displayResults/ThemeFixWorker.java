/*
 * Applies a named theme after an empty background step. The theme is applied and its problems
 * fixed on the event thread in done(), behind the loading dialog, and then the frame is re-enabled
 * and raised.
 */
package com.views.displayResults;

import javax.swing.JFrame;
import javax.swing.SwingWorker;

import com.views.GlobalState;

class ThemeFixWorker extends SwingWorker<Void, Void> {
	final ThemesMenu outer;
	final private String themeName;
	final private JFrame frame;

	ThemeFixWorker(final ThemesMenu parent, final String n, final JFrame f) {
		super();
		this.outer = parent;
		this.themeName = n;
		this.frame = f;
	}

	/**
	 * With nothing to do in the background, done() follows almost at once.
	 */
	@Override
	public final Void doInBackground() {
		return null;
	}

	@Override
	protected final void done() {
		GlobalState.showLoadingDialog();
		ThemesMenu.invokeApplyTheme(outer, this.themeName);
		outer.fixThemeProblems();
		GlobalState.hideLoadingDialog();
		this.frame.setEnabled(true);
		this.frame.toFront();
		super.done();
	}
}
