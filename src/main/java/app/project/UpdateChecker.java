/*
 * Starts an update check and holds the state it shares with the worker and the dialog runnables in
 * this package. CheckUpdates stores a status address, queues ProgressDialogShower on the Swing
 * event thread, and hands itself to an UpdateChecker2 worker. The worker and the dismissers reach
 * the wait dialog, status message, update note, menu bar and license check through static
 * accessors that take the checker as an argument. checkLicense sends the stored customer
 * credentials to a server and deletes the local license file when the reply is not recognised.
 */
package app.project;

import app.settings.SettingsManager;

import com.controllers.common.InfoSender;
import com.controllers.common.ProxyConnectionFactory;
import com.views.GlobalState;
import com.views.common.PleaseWaitDialog;
import com.views.menuBar.ProjectMenu;

import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class UpdateChecker {

	//Initialize logger
	static Logger log = Logger.getLogger(UpdateChecker.class);

	//Resource bundle
	static ResourceBundle messages = GlobalState.getBundle();
	static ResourceBundle pathsBundle = GlobalState.getPathsFile();

	//Private fields
	private String updateNote = "", statusMessage = "";
	private ProjectMenu menuBar = null;
	/**
	 * Created lazily by ProgressDialogShower on the event thread; readers must handle null until
	 * then.
	 */
	private PleaseWaitDialog waitDialog = null;

	/**
	 * Static, so all checkers share one settings object; it stays null until setUserSettings is
	 * called.
	 */
	private static SettingsManager userSettings = null;

	private ProxyConnectionFactory proxyConnectionFactory  = new ProxyConnectionFactory();

	/********************************************************************************************/

	public final void CheckUpdates(JFrame f, boolean quietCheck)
	{
		// Two paths-bundle entries joined, the shared server base first; later readable through
		// getStatusMessage.
		this.statusMessage = pathsBundle.getString(StringLookup.StringDecoder.lookup(20985)) + pathsBundle.getString(StringLookup.StringDecoder.lookup(66051));
		// Queued rather than run directly, so the dialog is built on the event thread. The worker
		// started on the next line may start before the dialog is shown.
		SwingUtilities.invokeLater(new ProgressDialogShower(this, f));

		new UpdateChecker2(this,f,quietCheck).execute();
	}
	/********************************************************************************************/
	private boolean checkLicense() {

		//Send personal info for license check
		String customerEmail = GlobalState.getCustomerEmail();
		String customerActivationCode = GlobalState.getCustomerActivationCode();

		String accountDisabledText = pathsBundle.getString(StringLookup.StringDecoder.lookup(65901));

		String text = new InfoSender().sendInfo(customerEmail ,customerActivationCode); 

		// There are three outcomes: the disabled reply keeps the license file and returns false,
		// the reply matching the second bundle entry returns true, and any other reply deletes the
		// license file and returns false.
		if (text.equals(accountDisabledText)) {

			log.debug(StringLookup.StringDecoder.lookup(65923));
		}else {
			if (text.equals(pathsBundle.getString(StringLookup.StringDecoder.lookup(23767)))) {

				log.debug(StringLookup.StringDecoder.lookup(65970));
				return true;
			}
			else {

				//Disable licence
				String licensePath = GlobalState.getUserHomeDBFolderPath() + 
						System.getProperty(StringLookup.StringDecoder.lookup(2346)) + 
						pathsBundle.getString(StringLookup.StringDecoder.lookup(65985));

				// The path is built from the user-home database folder, a system property value
				// and a file name from the paths bundle.
				File license = new File(licensePath);
				license.delete();
				log.debug(StringLookup.StringDecoder.lookup(66004));
			}
		}

		return false;
	}
	/********************************************************************************************/
	// Accessors used by the update worker and its dialog runnables

	static final PleaseWaitDialog getWaitDialog(UpdateChecker checker) {
		return checker.waitDialog;
	}

	static final void setWaitDialog(UpdateChecker checker, PleaseWaitDialog waitDialog) {
		checker.waitDialog = waitDialog;
	}

	static final boolean runLicenseCheck(UpdateChecker checker) {
		// Gives package classes access to the private license check; each call contacts the server
		// again.
		return checker.checkLicense();
	}

	static final ProxyConnectionFactory getProxyConnectionFactory(UpdateChecker checker) {
		return checker.proxyConnectionFactory;
	}

	static final String getStatusMessage(UpdateChecker checker) {
		return checker.statusMessage;
	}

	static final void setStatusMessage(UpdateChecker checker, String statusMessage) {
		checker.statusMessage = statusMessage;
	}

	static final void setUpdateNote(UpdateChecker checker, String updateNote) {
		checker.updateNote = updateNote;
	}

	static final String getUpdateNote(UpdateChecker checker) {
		return checker.updateNote;
	}

	static final void setMenuBar(UpdateChecker checker, ProjectMenu menuBar) {
		checker.menuBar = menuBar;
	}

	static final ProjectMenu getMenuBar(UpdateChecker checker) {
		return checker.menuBar;
	}

	static final SettingsManager getUserSettings() {
		return userSettings;
	}

	static final void setUserSettings(SettingsManager userSettings) {
		UpdateChecker.userSettings = userSettings;
	}
}
