/*
 * Runnable that hides the update check's wait dialog if one exists and then always shows an
 * information dialog over the given frame, with its text and title taken from the messages bundle.
 */
package app.project;

import com.controllers.common.MessageDialogs;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

class UpdateFailureNotifier implements Runnable{

	final UpdateChecker2 worker;
	private final JFrame f;

	UpdateFailureNotifier(UpdateChecker2 worker, JFrame f) {
		this.worker = worker;
		this.f = f;
	}
	@Override
	public final void run() {

		if(UpdateChecker.getWaitDialog(UpdateChecker2.getOwner(worker)) != null) {
			UpdateChecker.getWaitDialog(UpdateChecker2.getOwner(worker)).setVisible(false);
		}

		String updateFailedMessage = UpdateChecker.messages.getString(StringLookup.StringDecoder.lookup(66089));
		String updateFailedTitle = UpdateChecker.messages.getString(StringLookup.StringDecoder.lookup(66077));

		// Decoration is turned on before the dialog is built; no quiet flag applies here.
		JDialog.setDefaultLookAndFeelDecorated(true);
		MessageDialogs.showMessageDialogAndBeep(this.f, null, updateFailedMessage, updateFailedTitle, JOptionPane.INFORMATION_MESSAGE);
	}
}
