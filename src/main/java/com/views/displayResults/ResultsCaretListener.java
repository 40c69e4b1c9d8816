/*
 * Relays every caret movement to DisplayResultsPanel.onCaretUpdate for the stored panel; the caret
 * event itself is never inspected.
 */
package com.views.displayResults;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class ResultsCaretListener implements CaretListener {

	final DisplayResultsPanel panel;
	
	ResultsCaretListener(final DisplayResultsPanel panel) {
		this.panel=panel;
	}
	
	@Override
	public final void caretUpdate(final CaretEvent event) {
		DisplayResultsPanel.onCaretUpdate(this.panel);
	}
	
}
