/*
 * Forwards each action event to PageSelectDialog.callExportPages on the owner, dropping the event
 * object along the way.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectPdfOwnerActionHandler implements ActionListener
{
	final PageSelectDialog owner;

	SelectPdfOwnerActionHandler(PageSelectDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent theActionEvent) {
		PageSelectDialog.callExportPages(owner);
	}
}
