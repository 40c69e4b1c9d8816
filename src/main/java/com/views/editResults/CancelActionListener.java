/*
 * Each action event becomes a call to CancelableDialog.onCancelAction for the dialog held since
 * construction; the event is unused.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {

	final CancelableDialog dialog;
	
	CancelActionListener(final CancelableDialog dialog) {
		this.dialog=dialog;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
		CancelableDialog.onCancelAction(this.dialog);
	}
	
}
