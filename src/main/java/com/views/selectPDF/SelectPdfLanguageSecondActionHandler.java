/*
 * Calls PageRangeDialog.callOnAddClicked on the owner for each action event it receives,
 * discarding the event object.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectPdfLanguageSecondActionHandler implements ActionListener
{
	final PageRangeDialog owner;

	SelectPdfLanguageSecondActionHandler(PageRangeDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		PageRangeDialog.callOnAddClicked(owner);
	}
}
