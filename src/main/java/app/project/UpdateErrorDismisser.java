/*
 * Runnable that hides the update check's wait dialog if one exists and, unless quiet, shows a
 * beeping error-type dialog with no parent, using a title and text from the messages bundle.
 */
package app.project;

import com.controllers.common.MessageDialogs;

import javax.swing.JOptionPane;

class UpdateErrorDismisser implements Runnable{

	final UpdateChecker2 worker;
	private final boolean quiet;

	UpdateErrorDismisser(UpdateChecker2 worker, boolean quiet) {
		this.worker = worker;
		this.quiet = quiet;
	}
	@Override
	public final void run() {

		// The null check covers a worker that finishes before ProgressDialogShower has created the
		// dialog.
		if(UpdateChecker.getWaitDialog(UpdateChecker2.getOwner(worker)) != null) {
			UpdateChecker.getWaitDialog(UpdateChecker2.getOwner(worker)).setVisible(false);
		}
		if(!quiet) {
			MessageDialogs.showMessageDialogAndBeep(null, null, UpdateChecker.messages.getString(StringLookup.StringDecoder.lookup(22961)), UpdateChecker.messages.getString(StringLookup.StringDecoder.lookup(66077)), JOptionPane.ERROR_MESSAGE);
		}
	}
}
