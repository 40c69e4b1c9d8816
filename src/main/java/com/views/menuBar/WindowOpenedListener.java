package com.views.menuBar;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowOpenedListener extends WindowAdapter {
	final WordFont owner;

	WindowOpenedListener(WordFont font) {
		owner = font;
	}

	@Override
	public final void windowOpened(WindowEvent we) {
		WordFont.onWindowOpened(owner);
	}
}
