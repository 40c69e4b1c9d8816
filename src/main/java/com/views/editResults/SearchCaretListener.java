/*
 * Any caret change calls WordEditDialog.invokeFieldEdited on the stored dialog, so the dialog
 * reacts as the field's caret moves.
 */
package com.views.editResults;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class SearchCaretListener implements CaretListener {

	final WordEditDialog dialog;
	
	SearchCaretListener(final WordEditDialog dialog) {
		this.dialog=dialog;
	}

	@Override
	public final void caretUpdate(final CaretEvent event) {
		WordEditDialog.invokeFieldEdited(this.dialog);
	}
	
}
