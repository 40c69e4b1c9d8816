/*
 * Calls PdfSelectionFrame.callReleased on the owner whenever a mouse button is released; other
 * mouse events are ignored.
 */
package com.views.selectPDF;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectPdfReleaseHandler extends MouseAdapter
{
	final PdfSelectionFrame owner;

	SelectPdfReleaseHandler(PdfSelectionFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		PdfSelectionFrame.callReleased(owner);
	}
}
