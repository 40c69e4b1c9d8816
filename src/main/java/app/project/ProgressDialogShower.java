/*
 * Runnable that shows the update check's wait dialog. On first use it creates the dialog with the
 * given frame as parent, and it sets the dialog's label from the messages bundle.
 */
package app.project;

import com.views.common.PleaseWaitDialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

class ProgressDialogShower implements Runnable{

	final UpdateChecker owner;
	private final JFrame f;

	ProgressDialogShower(UpdateChecker owner, JFrame f) {
		this.owner = owner;
		this.f = f;
	}
	@Override
	public final void run() {

		// Decoration is off only while the dialog is created and shown; afterwards it is set to
		// true, whatever it was before.
		JDialog.setDefaultLookAndFeelDecorated(false);

		if(UpdateChecker.getWaitDialog(owner) == null) {
			UpdateChecker.setWaitDialog(owner, new PleaseWaitDialog(f));
		}

		UpdateChecker.getWaitDialog(owner).getPleaseWaitLabel().setText(UpdateChecker.messages.getString(StringLookup.StringDecoder.lookup(66106)));
		UpdateChecker.getWaitDialog(owner).setVisible(true);

		JDialog.setDefaultLookAndFeelDecorated(true);
	}
}
