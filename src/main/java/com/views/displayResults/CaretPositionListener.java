/*
 * Forwards every caret move in the component it is registered on to
 * DisplayResultsPanel.onCaretMoved with the panel it was built with, ignoring the event itself.
 */
package com.views.displayResults;

import javax.swing.event.CaretEvent;

class CaretPositionListener implements javax.swing.event.CaretListener {

	final DisplayResultsPanel outer;

	CaretPositionListener(final DisplayResultsPanel parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see javax.swing.event.CaretListener#caretUpdate(javax.swing.event.CaretEvent)
	 */
	@Override
	public final void caretUpdate(final CaretEvent e) {
		DisplayResultsPanel.onCaretMoved(outer);
	}
}
