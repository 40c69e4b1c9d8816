/*
 * Calls PageSelectDialog.callRefreshCount on the owner after every caret movement in the watched
 * text component, ignoring caret positions.
 */
package com.views.selectPDF;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class SelectPdfSecondCaretHandler implements CaretListener
{
	final PageSelectDialog owner;

	SelectPdfSecondCaretHandler(PageSelectDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void caretUpdate(CaretEvent event) {
		PageSelectDialog.callRefreshCount(owner);
	}
}
