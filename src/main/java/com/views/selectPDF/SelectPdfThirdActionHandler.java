/*
 * Calls SelectPdfOwner.invokeToggleToolTips on the owner for each action event; unlike its
 * siblings, it does not pass the event.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectPdfThirdActionHandler implements ActionListener
{
	final SelectPdfOwner owner;

	SelectPdfThirdActionHandler(SelectPdfOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent theEvent) {
		SelectPdfOwner.invokeToggleToolTips(owner);
	}
}
