/*
 * Forwards each action event to PageSelectDialog.callDetectPages on the owner given at
 * construction, dropping the event object.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectPdfOwnerThirdActionHandler implements ActionListener
{
	final PageSelectDialog owner;

	SelectPdfOwnerThirdActionHandler(PageSelectDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent theActionEvent) {
		PageSelectDialog.callDetectPages(owner);
	}
}
