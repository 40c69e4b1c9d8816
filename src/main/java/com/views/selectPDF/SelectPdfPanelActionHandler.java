/*
 * Forwards each action event to PasswordDialog.callSubmit on the owner given at construction,
 * dropping the event object.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectPdfPanelActionHandler implements ActionListener
{
	final PasswordDialog owner;

	SelectPdfPanelActionHandler(PasswordDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent theActionEvent) {
		PasswordDialog.callSubmit(owner);
	}
}
