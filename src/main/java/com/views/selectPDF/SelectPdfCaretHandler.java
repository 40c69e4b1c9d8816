/*
 * Calls PageSelectDialog.callRefreshCount on the owner after every caret movement in the watched
 * text component, without passing the caret positions.
 */
package com.views.selectPDF;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class SelectPdfCaretHandler implements CaretListener
{
	final PageSelectDialog owner;

	SelectPdfCaretHandler(PageSelectDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void caretUpdate(CaretEvent event) {
		PageSelectDialog.callRefreshCount(owner);
	}
}
