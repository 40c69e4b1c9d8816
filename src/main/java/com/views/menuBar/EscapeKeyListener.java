/*
 * Action listener that keeps one ProblemReportDialog and, on every action event, calls
 * ProblemReportDialog.handleEscape with that dialog.
 */
package com.views.menuBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeKeyListener implements ActionListener {
	final ProblemReportDialog owner;

	EscapeKeyListener(ProblemReportDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		ProblemReportDialog.handleEscape(owner);
	}
}
