/*
 * Calls PageRangeDialog.callOnDeleteClicked on the owner for each action event it receives; the
 * event object itself is not forwarded.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectPdfLanguageActionHandler implements ActionListener
{
	final PageRangeDialog owner;

	SelectPdfLanguageActionHandler(PageRangeDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		PageRangeDialog.callOnDeleteClicked(owner);
	}
}
