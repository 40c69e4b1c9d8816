/*
 * Caret listener that calls IndexLettersDialog.onTitleEditedFrom for its owning dialog on every
 * caret move or text edit, without looking at the event.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class OptionsEditorCaretListener implements CaretListener {

	final IndexLettersDialog owner;

	OptionsEditorCaretListener(IndexLettersDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void caretUpdate(CaretEvent e) {
		IndexLettersDialog.onTitleEditedFrom(owner);
	}
	
}
