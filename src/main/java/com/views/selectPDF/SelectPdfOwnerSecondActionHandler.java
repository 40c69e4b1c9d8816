/*
 * Forwards each action event to PageSelectDialog.callOnApply on the owner, dropping the event
 * object along the way.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectPdfOwnerSecondActionHandler implements ActionListener
{
	final PageSelectDialog owner;

	SelectPdfOwnerSecondActionHandler(PageSelectDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		PageSelectDialog.callOnApply(owner);
	}
}
