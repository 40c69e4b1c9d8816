/*
 * Window adapter that keeps one LicenseDialog and, the first time the window opens, calls
 * LicenseDialog.onWindowOpened with it.
 */
package com.views.menuBar;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowOpenedListener extends WindowAdapter {
	final LicenseDialog owner;

	WindowOpenedListener(LicenseDialog font) {
		owner = font;
	}

	@Override
	public final void windowOpened(WindowEvent we) {
		LicenseDialog.onWindowOpened(owner);
	}
}
