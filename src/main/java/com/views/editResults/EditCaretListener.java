/*
 * Each caret movement calls EditPanelCaretHandler.onCaretMoved with the handler passed at
 * construction; the caret position in the event is never read.
 */
package com.views.editResults;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class EditCaretListener implements CaretListener {

	final EditPanelCaretHandler handler;
	
	EditCaretListener(final EditPanelCaretHandler handler) {
		this.handler=handler;
	}
	
	@Override
	public final void caretUpdate(final CaretEvent event) {
		EditPanelCaretHandler.onCaretMoved(this.handler);
	}
	
}
