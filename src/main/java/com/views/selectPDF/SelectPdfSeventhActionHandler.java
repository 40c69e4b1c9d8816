/*
 * Passes each action event, event object included, to SelectPdfOwner.invokeChooseTheme on the
 * owner so the callee can read its source.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectPdfSeventhActionHandler implements ActionListener
{
	final SelectPdfOwner owner;

	SelectPdfSeventhActionHandler(SelectPdfOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		SelectPdfOwner.invokeChooseTheme(owner, event);
	}
}
