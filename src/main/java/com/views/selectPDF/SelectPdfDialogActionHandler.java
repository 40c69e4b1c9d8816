/*
 * Forwards each action event to PdfSelectionFrame.callColorPicked on the owner; the event is
 * dropped, so that call works only from the owner's own state.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectPdfDialogActionHandler implements ActionListener
{
	final PdfSelectionFrame owner;

	SelectPdfDialogActionHandler(PdfSelectionFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		PdfSelectionFrame.callColorPicked(owner);
	}
}
