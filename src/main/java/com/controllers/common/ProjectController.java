package com.controllers.common;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;
import com.views.selectPDF.PdfSelectionFrame;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.prefs.Preferences;
import java.util.regex.Pattern;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.SwingHelpUtilities;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Element;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXHyperlink;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * Project controller class which have methods that are used commonly by various controllers
 */
public class ProjectController {
	/**
	 * Log lines from this class appear under the PdfSelectionFrame logger name.
	 */
	static Logger logger = Logger.getLogger(PdfSelectionFrame.class); // logger
	/**
	 * The bundles are fetched once, when the class is loaded.
	 */
	static ResourceBundle messages = GlobalState.getBundle();// get messages of the language bundle
	static ResourceBundle pathsBundle = GlobalState.getPathsFile();
	
	final String lightGrayKey = Strings.StringDecoder.decode(-1630);
	final String nodeSetKey = Strings.StringDecoder.decode(-1624);
	private final String projectExtension = pathsBundle.getString(Strings.StringDecoder.decode(15637)); // get application's project extension


	// Enable JavaHelp system global variable
	HelpSet helpSet;
	HelpBroker helpBroker;
	/* notice types applicable to auto save project notification */
	private final int NOTICE_TYPE_INFO = 1;
	private final int NOTICE_TYPE_WARNING = 2;
	private final int NOTICE_TYPE_ERROR = 3;
	/**
	 * Created by the first method that needs it and shared after that.
	 */
	private app.settings.SettingsManager settingsManager = null;
	private app.project.ProjectSerializer projectSerializer = new app.project.ProjectSerializer();

	/*
	 * create new project
	 */
	public boolean newProject(JFrame frame) {
		// ask if to discard work results if exits
		int choice;
		if (GlobalState.isProjectNeedSaving()) {
			choice = MessageDialogs.showConfirmDialogAndBeep(frame, null,
					messages.getString(Strings.StringDecoder.decode(41))
							+ messages.getString(Strings.StringDecoder.decode(502)),
					messages.getString(Strings.StringDecoder.decode(513)), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
		} else {
			choice = MessageDialogs.showConfirmDialogAndBeep(frame, null,
					messages.getString(Strings.StringDecoder.decode(502)),
					messages.getString(Strings.StringDecoder.decode(513)), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
		}
		// Returning true only lets the caller go on. This method records the current project in
		// Recent Projects but resets no project state itself.
		if (choice == 0) { // if choice yes
			if (!GlobalState.getProjectPath().isEmpty()) {
				// add current project to Recent Projects
				updateRecentProjects(GlobalState.getProjectPath());
			}
		} else {// if choice no
			return false;
		}
		return true;
	}

	/*
	 * use to exit the program and display confirm exit
	 */
	public boolean exitProgram(Frame frame) {
		int choice;
		if (GlobalState.isProjectNeedSaving()) {
			// ask if to discard work results if exits
			choice = MessageDialogs.showConfirmDialogAndBeep(frame, null,
					messages.getString(Strings.StringDecoder.decode(41))
							+ messages.getString(Strings.StringDecoder.decode(-1703)),
					messages.getString(Strings.StringDecoder.decode(-1691)), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
		} else { // is not need saving
			choice = MessageDialogs.showConfirmDialogAndBeep(frame, null,
					messages.getString(Strings.StringDecoder.decode(-1703)),
					messages.getString(Strings.StringDecoder.decode(-1691)), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
		}
		// 0 is JOptionPane.YES_OPTION. Any other result keeps the program running and returns
		// false.
		if (choice == 0) {
			try {
				// Recorded before the lock is released and the JVM stops, so the project is in the
				// recent list next time.
				if (!GlobalState.getProjectPath().isEmpty()) {
					// add current project to Recent Projects
					updateRecentProjects(GlobalState.getProjectPath());
				}
				// close the file lock
				GlobalState.getAppLock().close();
				// remove temporary file
				String tempFolderPath = GlobalState.getUserHomeTempFolderPath()
						+ System.getProperty(Strings.StringDecoder.decode(2346))
						+ pathsBundle.getString(Strings.StringDecoder.decode(-1674));
				File tempFolder = new File(tempFolderPath);

				if (tempFolder.exists()) { // temp file has been created
					// Registered before System.exit so deletion happens as the JVM shuts down. A
					// directory is deleted only if it is empty by then.
					tempFolder.deleteOnExit(); // delete it on exit
				}
				System.exit(0); // exit the program
			} catch (IOException e1) {// error unlocking the file
				logger.debug(Strings.StringDecoder.decode(-1661));
				return false;
			}
			return true;
		} else { // choice if no
			return false;
		}
	}

	/*
	 * set project needs saving in the title bar
	 */
	public void projectNeedSaving(JFrame frame) {
		// if there is a frame whose title is not marked yet
		if ((frame != null)
				&& (!frame.getTitle().startsWith(Strings.StringDecoder.decode(3347)))) {
			// prefix project needs saving
			frame.setTitle(Strings.StringDecoder.decode(3347) + frame.getTitle());
			// The flag is set only when the title gets the prefix. A null frame or an already
			// marked title leaves it unchanged.
			GlobalState.setProjectNeedSaving(true); // update project needs saving
		}
	}

	/*
	 * set license label icon, text message and tool tip
	 */
	public void setLicenseLabelValue(JLabel licensedLabel, JMenuItem licenseInformationMenuItem) {
		// if license is trial
		if (GlobalState.isTrialVersion()) {
			// set license icon
			licensedLabel.setIcon(new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(22351))));
			licensedLabel.setForeground(new Color(220, 11, 11));// red
			licensedLabel.setText(messages.getString(Strings.StringDecoder.decode(-2009)));
			if (licenseInformationMenuItem != null) {
				licenseInformationMenuItem.setVisible(false);
			}
			licensedLabel.setToolTipText(Strings.StringDecoder.decode(-1989)
					+ messages.getString(Strings.StringDecoder.decode(-1881))
					+ messages.getString(Strings.StringDecoder.decode(-1868)) + Strings.StringDecoder.decode(-1855)
					+ messages.getString(Strings.StringDecoder.decode(-1837)) + Strings.StringDecoder.decode(4218));
			licensedLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		} else { // is registered version
			// set license icon
			licensedLabel.setIcon(new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(22444))));
			licensedLabel.setForeground(new Color(0, 204, 51)); // green
			licensedLabel.setText(messages.getString(Strings.StringDecoder.decode(28288)));
			if (licenseInformationMenuItem != null) {
				licenseInformationMenuItem.setVisible(false);
			}
			String customerEmail = GlobalState.getCustomerEmail(); // get registered email
			// customer is registered to
			licensedLabel.setToolTipText(Strings.StringDecoder.decode(-1785)
					+ messages.getString(Strings.StringDecoder.decode(22729)) + Strings.StringDecoder.decode(4088)
					+ customerEmail + Strings.StringDecoder.decode(-1855) + Strings.StringDecoder.decode(4218));
		}
		licensedLabel.setVisible(true); // set visible
	}

	/*
	 * the licence label and the Help item that share its action: activation while in trial, else the licence dialog
	 */
	public void showLicence(JFrame owner, JLabel licensedLabel, JMenuItem licenseInformationMenuItem) {
		if (GlobalState.isTrialVersion()) {
			new com.views.common.ActivationDialog(owner).setVisible(true);
			setLicenseLabelValue(licensedLabel, licenseInformationMenuItem);
		} else {
			new com.views.menuBar.LicenseDialog(owner).setVisible(true);
		}
	}


	/*
	 * check if project needs saving. If needs saving then set title
	 */
	public void checkIfProjectNeedSaving(JFrame frame, String title) {
		// if project needs saving and title does not contain project needs saving
		if ((GlobalState.isProjectNeedSaving()) && (!frame.getTitle().contains(Strings.StringDecoder.decode(3347)))) {
			// This uses contains, where projectNeedSaving uses startsWith, so a marker anywhere in
			// the title counts as present.
			frame.setTitle(Strings.StringDecoder.decode(3347) + frame.getTitle());// set title to project should be saved
		} else if (!GlobalState.isProjectNeedSaving()) {// project is already saved
			// Once saved, the title is rebuilt from the given title, which drops the marker.
			if (GlobalState.getProjectName().equals("")) {// if project not saved yet
				frame.setTitle(title); // set the plain title
			} else {// project has already been saved
				// display application program project name in the title bar
				frame.setTitle(title + Strings.StringDecoder.decode(26801) + GlobalState.getProjectName());
			}
		}
	}

	/*
	 * Saves the project to its existing path, or asks for a path if the project file does not exist yet
	 */
	public void saveProject(JFrame frame, JMenuItem menuItem, int stepNumber, String title) {
		// A disabled menu item makes this a no-op, so callers need not check it first.
		if (!menuItem.isEnabled()) {
			return;
		}
		// if project has not saved yet
		if (!new File(GlobalState.getProjectPath()).exists()) {
			// call project save as method
			saveProjectAs(frame, menuItem, stepNumber, title);
		} else {// current project save is request
			// serialize project folder
			projectSerializer.saveProject(this, stepNumber, GlobalState.getProjectPath());
			frame.setTitle(title + Strings.StringDecoder.decode(26801) + GlobalState.getProjectName());
			// project does not need saving
			GlobalState.setProjectNeedSaving(false); // set project saved
			logger.debug(Strings.StringDecoder.decode(-2076));
			// Only a running auto-save timer is restarted. When auto save is off, nothing is
			// started here.
			if (GlobalState.getAutoSaveProject() != null) {
				// stop auto save project existing timer
				stopAutoSaveProject();
				// start auto save project timer
				initializeAutoSaveProject();
			}
		}
	}

	/*
	 * user can save project to a chosen location
	 */
	public void saveProjectAs(JFrame frame, JMenuItem menuItem, int stepNumber, String title) {
		String destinationProjectPath = "";
		if (!menuItem.isEnabled()) {
			return;
		}
		// set project path name according to the pdf path name
		String[] splitPdfPath = GlobalState.getPdfFilePath()
				.split(Strings.StringDecoder.decode(15688));
		// default file name will be same as pdf name only project file extension
		String fileName = splitPdfPath[splitPdfPath.length - 1].replaceAll(Strings.StringDecoder.decode(1441),
				"") + projectExtension;
		// check if project path exits in file system
		if (!GlobalState.getProjectPath().equals("") && !(new File(GlobalState.getProjectPath())).exists()) {
			// if project has not saved to file system ad default value path
			GlobalState.setProjectPath(destinationProjectPath);
		}

		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setAcceptAllFileFilterUsed(false);
		fileChooser.setDialogTitle(messages.getString(Strings.StringDecoder.decode(-2107)));
		fileChooser.addChoosableFileFilter(new FileNameExtensionFilter(
				Strings.StringDecoder.decode(15696) + projectExtension, projectExtension));
		fileChooser.setCursor(new Cursor(Cursor.HAND_CURSOR));
		if (GlobalState.getProjectPath().equals("")) {// if fresh project
			fileChooser.setCurrentDirectory(new File(GlobalState.getPdfFilePath())); // set current location of file chooser as
			// of pdf file directory
		}
		if (GlobalState.getProjectPath().equals("")) {// if first time it is saving to file system
			fileChooser.setSelectedFile(new File(fileName)); // set default file name as pdf Name only
		} else {// selected file should be old file
			fileChooser.setSelectedFile(new File(GlobalState.getProjectPath()));
		}
		// show save dialog
		int returnValue = fileChooser.showSaveDialog(frame);
		// The dialog is shown again each time the user declines to overwrite, and cancelling ends
		// the loop without saving. Overwriting is not asked about when the chosen file is the
		// current project itself.
		while (returnValue == JFileChooser.APPROVE_OPTION) { // if it will save in some file system
			// get the selected file
			File file = fileChooser.getSelectedFile();
			// A name without the project extension suffix gets it appended. A name already ending
			// with it is kept as is.
			if (!file.getName().endsWith(Strings.StringDecoder.decode(1739) + projectExtension)) {
				// append project extension
				file = new File(file.getAbsoluteFile() + Strings.StringDecoder.decode(1739) + projectExtension);
			}
			// check file already exists but project is not the previous project
			if (file.exists() && !file.getAbsolutePath().equals(GlobalState.getProjectPath())
					&& MessageDialogs.showConfirmDialogAndBeep(frame, null, messages.getString(Strings.StringDecoder.decode(12680)),
							messages.getString(Strings.StringDecoder.decode(12699)), JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
				// choice is no to over write the file, then ask again
				returnValue = fileChooser.showSaveDialog(frame);
			} else {// file project has selected and may or may not present in file system
				// file doesn't exist, or, file exists with confirmation to over writing it
				// set project path in program variable
				GlobalState.setProjectPath(file.getAbsolutePath());
				// set project name globally
				GlobalState.setProjectName(file.getName());
				// serialize project folder
				projectSerializer.saveProject(this, stepNumber, GlobalState.getProjectPath());
				// display application program project name in the title bar
				frame.setTitle(title + Strings.StringDecoder.decode(26801) + GlobalState.getProjectName());
				GlobalState.setProjectNeedSaving(false); // project has been saved
				logger.debug(Strings.StringDecoder.decode(-2076));
				MessageDialogs.showMessageDialogAndBeep(frame, null, messages.getString(Strings.StringDecoder.decode(-2048)),
						messages.getString(Strings.StringDecoder.decode(-2031)), 10);
				break;
			}
		}
		// restart project auto save
		if (GlobalState.getAutoSaveProject() != null) {
			// stop auto save project existing timer
			stopAutoSaveProject();
			// start auto save project timer
			initializeAutoSaveProject();
		}
	}

	public void autoSaveProject() {
		// if project not need saving no need for automatic saving the project
		if (!GlobalState.isProjectNeedSaving()) {
			return;
		}
		// Auto save never picks a location. A project not yet on disk gets a warning notice and
		// stays marked unsaved.
		if (!(new File(GlobalState.getProjectPath()).exists())) {
			showAutoSaveNotification(NOTICE_TYPE_WARNING, messages.getString(Strings.StringDecoder.decode(-2341)),
					messages.getString(Strings.StringDecoder.decode(-2322)));
			return;
		}
		int step;
		// get the process project step according to frame title
		step = getStepNumber();
		try { // save the project
			projectSerializer.saveProject(this, step, GlobalState.getProjectPath());
			showAutoSaveNotification(NOTICE_TYPE_INFO, messages.getString(Strings.StringDecoder.decode(-2298)),
					"");
		} catch (OutOfMemoryError e) { // if current thread out of program memory
			// Out-of-memory is caught so it does not propagate. The unsaved flag stays set and a
			// later run tries again.
			showAutoSaveNotification(NOTICE_TYPE_ERROR, messages.getString(Strings.StringDecoder.decode(-2279)),
					messages.getString(Strings.StringDecoder.decode(-2260)));
			return;
		}
		// The marker is removed wherever it appears in the title.
		JFrame frame = GlobalState.getCurrentFrame();
		// remove the needs saving marker from the frame title
		frame.setTitle(frame.getTitle().replace(Strings.StringDecoder.decode(3347),
				""));
		GlobalState.setProjectNeedSaving(false); // Project saved and does not need saving
	}

	/*
	 * get parent frame and set process project step digit according to frame title
	 */
	public int getStepNumber() {
		// A title matching none of the four step names gives 1. Checks run in order, so the first
		// match wins, and a current frame is required.
		int step = 1;
		JFrame frame = GlobalState.getCurrentFrame();
		if (frame.getTitle().contains(messages.getString(Strings.StringDecoder.decode(-2366)))) {
			step = 1;
		} else if (frame.getTitle().contains(messages.getString(Strings.StringDecoder.decode(31606)))) {
			step = 2;
		} else if (frame.getTitle().contains(messages.getString(Strings.StringDecoder.decode(28164)))) {
			step = 3;
		} else if (frame.getTitle().contains(messages.getString(Strings.StringDecoder.decode(-4211)))) {
			step = 4;
		}
		return step;
	}

	/**
	 * An unknown noticeType keeps the previous icon, but the text is still set and the fade is
	 * still scheduled.
	 */
	private void showAutoSaveNotification(int noticeType, String noticeText, String noticeCursorToolTip) {
		// set icon of auto save notification label and display log
		if (noticeType == NOTICE_TYPE_INFO) {
			GlobalState.getAutoSaveNotificationsLabel()
					.setIcon(new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(-2236))));
			logger.debug(Strings.StringDecoder.decode(-2209));
		} else if (noticeType == NOTICE_TYPE_WARNING) {
			GlobalState.getAutoSaveNotificationsLabel().setIcon(
					new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(-2176))));
		} else if (noticeType == NOTICE_TYPE_ERROR) {
			GlobalState.getAutoSaveNotificationsLabel()
					.setIcon(new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(-2149))));
		}
		// set the auto save project label
		GlobalState.getAutoSaveNotificationsLabel().setText(noticeText);

		// schedule work to blank auto save notification label
		scheduleNotificationFade(GlobalState.getAutoSaveNotificationsLabel(), 8, noticeType);

		if (!noticeCursorToolTip.isEmpty()) {
			// there is a detail message to show on click
			GlobalState.getAutoSaveNotificationsLabel().setCursor(new Cursor(Cursor.HAND_CURSOR));
			// Every mouse listener on the label is removed, not only earlier click listeners, so
			// repeated notices never stack handlers.
			MouseListener[] listeners = GlobalState.getAutoSaveNotificationsLabel().getMouseListeners();
			for (int i = 0; i < listeners.length; i++) {
				// clean listeners.
				GlobalState.getAutoSaveNotificationsLabel().removeMouseListener(listeners[i]);
			}
			// add click listener for click to show message
			GlobalState.getAutoSaveNotificationsLabel()
					.addMouseListener(new ClickDialogListener(this, noticeType, noticeCursorToolTip));
		} else {
			// no detail message, use default cursor
			GlobalState.getAutoSaveNotificationsLabel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/*
	 * Schedule the auto save notification label to hide the text after a interval
	 */
	private void scheduleNotificationFade(JLabel notificationLabel, int limitSecond, int noticeType) {
		// set modest delay and schedule timer to make notification label blank
		new Timer().schedule(new HideLabelTask(notificationLabel, limitSecond, noticeType), 800, 1000);
	}

	public void initializeAutoSaveProject() {
		// stop any running auto save timer
		stopAutoSaveProject();

		// Settings are read again on each start so a changed interval or toggle takes effect.
		if (settingsManager == null) {
			settingsManager = new app.settings.SettingsManager();
		}
		// read (all) the user settings from settings file, which saves to disk
		settingsManager.readUserSettings(Strings.StringDecoder.decode(23902));

		boolean isAutoSaveProjectEnabled = settingsManager.getGeneralSettings().isAutoSaveProjectEnabled();
		int autoSaveProjectExecutionInterval = settingsManager.getGeneralSettings().getAutoSaveProjectInterval();
		// When disabled, the stored timer stays null, which also makes the save methods skip their
		// restart.
		if (isAutoSaveProjectEnabled) {
			// start auto save project
			PeriodicTimer periodicTimer = new PeriodicTimer();
			periodicTimer.startTimer(autoSaveProjectExecutionInterval);
			GlobalState.setAutoSaveProject(periodicTimer);
		}
	}

	/*
	 * stop auto save project
	 */
	public void stopAutoSaveProject() {
		// Clearing the reference keeps the rule that a non-null value means a timer is running.
		if (GlobalState.getAutoSaveProject() != null) {
			// if it has initialized timer for auto save project cancel it
			GlobalState.getAutoSaveProject().stopTimer();
			// set it to null
			GlobalState.setAutoSaveProject(null);
		}
	}

	/*
	 * user can read any project from file system here. Project loads here..
	 */
	public void loadProject(JFrame frame) {
		// if project needs saving
		if (((GlobalState.isProjectNeedSaving()))) {
			// provide option to the users to save important data
			// ask if to discard work results if exits
			if (MessageDialogs.showConfirmDialogAndBeep(frame, null,
					messages.getString(Strings.StringDecoder.decode(41))
							+ messages.getString(Strings.StringDecoder.decode(58)),
					messages.getString(Strings.StringDecoder.decode(70)), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			} else {// if users want to save project
				// Any answer but YES keeps the unsaved work and cancels loading.
				return;
			}
		}
		// show file chooser to browse for a project
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setAcceptAllFileFilterUsed(false);
		fileChooser.setDialogTitle(messages.getString(Strings.StringDecoder.decode(-2395)));
		fileChooser.addChoosableFileFilter(new FileNameExtensionFilter(
				Strings.StringDecoder.decode(15696) + projectExtension, projectExtension));
		fileChooser.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// The chooser starts at the current project's location when there is one.
		if (!GlobalState.getProjectPath().equals("")) {
			fileChooser.setCurrentDirectory(new File(GlobalState.getProjectPath()));
		}
		int returnValue = fileChooser.showOpenDialog(frame);
		if (returnValue == JFileChooser.APPROVE_OPTION) {
			// project file has been selected
			File projectFile = fileChooser.getSelectedFile();
			loadSelectedProjectFile(frame, projectFile, false);
		}
	}

	/*
	 * load the project file from a file chooser or recently opened projects menu
	 */
	public void loadSelectedProjectFile(JFrame frame, File projectFile, boolean autoLoadedProjectAfterProjectSave) {
		ProjectLoadWorker projectLoadWorker = new ProjectLoadWorker(this, this, frame, projectFile,
				autoLoadedProjectAfterProjectSave);
		projectLoadWorker.execute();
	}

	/*
	 * warn on missed item enabling
	 */
	private void warnMissingItemsOf(app.project.ProjectSerializer projectSerializer, JFrame frame) {
		// get missed items and warn the user about those

		ArrayList missingIncludeCategoriesArrayList = projectSerializer.getMissingIncludeCategoriesArrayList();
		ArrayList missingIncludeQueriesArrayList = projectSerializer.getMissingIncludeQueriesArrayList();

		ArrayList missedExcludeCategories = projectSerializer.getMissingExcludeCategoriesArrayList();
		ArrayList missedExcludeQueries = projectSerializer.getMissingExcludeQueriesArrayList();

		if (missedExcludeCategories.size() > 0) {
			// This one category is dropped before the checks, so its absence alone never triggers
			// the warning.
			missedExcludeCategories.remove(messages.getString(Strings.StringDecoder.decode(13778)));
		}

		if ((missingIncludeCategoriesArrayList.size() > 0) || (missingIncludeQueriesArrayList.size() > 0)
				|| (missedExcludeCategories.size() > 0) || (missedExcludeQueries.size() > 0)) {
			// if some items is missing
			String missingItems = "";
			if (missingIncludeCategoriesArrayList.size() > 0) {
				missingItems += (messages.getString(Strings.StringDecoder.decode(-3606))
						+ missingIncludeCategoriesArrayList.toString() + Strings.StringDecoder.decode(2178));
			}
			if (missingIncludeQueriesArrayList.size() > 0) {
				missingItems += (messages.getString(Strings.StringDecoder.decode(-3596))
						+ missingIncludeQueriesArrayList.toString() + Strings.StringDecoder.decode(2178));
			}
			if (missedExcludeCategories.size() > 0) {
				missingItems += (messages.getString(Strings.StringDecoder.decode(-3586))
						+ missedExcludeCategories.toString() + Strings.StringDecoder.decode(2178));
			}
			if (missedExcludeQueries.size() > 0) {
				missingItems += (messages.getString(Strings.StringDecoder.decode(-3576))
						+ missedExcludeQueries.toString() + Strings.StringDecoder.decode(2178));
			}

			// warn the users about missing item enabling
			MessageDialogs.showMessageDialogAndBeep(frame, null,
					messages.getString(Strings.StringDecoder.decode(-3566)) + missingItems
							+ messages.getString(Strings.StringDecoder.decode(-3540)),
					messages.getString(Strings.StringDecoder.decode(3328)), JOptionPane.WARNING_MESSAGE);
		}
	}

	public void initJavaHelp(JFrame frame, JMenuItem mntmHelp) {
		//open links in browser instead of JavaHelp
		SwingHelpUtilities.setContentViewerUI(OpenJavaHelpLinksInBrowser.class.getName());
		// helpSet must be set here before any initJavaHelpForComp call, which hands it to its
		// listeners.
		helpSet = getHelpSet();
		helpBroker = helpSet.createHelpBroker();
		mntmHelp.addActionListener(new CSH.DisplayHelpFromSource(helpBroker));//add action listener
		helpBroker.enableHelpKey(frame.getRootPane(), Strings.StringDecoder.decode(-2454), helpSet);
	}

	public void initJavaHelp(JDialog dialog) {
		SwingHelpUtilities.setContentViewerUI(Strings.StringDecoder.decode(-2504));
		helpSet = getHelpSet();
		helpBroker = helpSet.createHelpBroker();
        helpBroker.enableHelpKey(dialog.getRootPane(), Strings.StringDecoder.decode(-2454), helpSet);
	}

	/*
	 * get help set and return
	 */
	public HelpSet getHelpSet() {
		HelpSet helpSet = null;
		try {
			// Looked up through the system class loader. On failure both messages are logged and
			// null is returned.
			URL hsURL = ClassLoader.getSystemClassLoader().getResource(pathsBundle.getString(Strings.StringDecoder.decode(-2541)));
			helpSet = new HelpSet(null, hsURL);
		} catch (Exception ee) {// help set could not be loaded
			logger.debug(Strings.StringDecoder.decode(-2525)+ ee.getMessage()); // Log it to the log file
			logger.debug(Strings.StringDecoder.decode(-2525) + pathsBundle.getString(Strings.StringDecoder.decode(-2541))
			        + Strings.StringDecoder.decode(-2515)); //help file can't be found
		}
		return helpSet;
	}

	/*
	 * add JavaHelp to link component in JavaHelp menu
	 */
	public void initJavaHelpForComp(JXHyperlink component, String helpID) {
		// Relies on helpSet from initJavaHelp. The component shows help for its own help ID when
		// its action fires.
		CSH.setHelpIDString(component, helpID);
		component.addActionListener(
				new CSH.DisplayHelpFromSource(helpSet, Strings.StringDecoder.decode(-2563), null));
	}

	/*
	 * add JavaHelp to component in JavaHelp menu
	 */
	public void initJavaHelpForComp(JButton component, String helpID) {
		CSH.setHelpIDString(component, helpID);
		component.addActionListener(
				new CSH.DisplayHelpFromSource(helpSet, Strings.StringDecoder.decode(-2563), null));
	}

	/*
	 * add JavaHelp to component in JavaHelp menu
	 */
	public void initJavaHelpForComp(JTextField component, String helpID) {
		CSH.setHelpIDString(component, helpID);
		// A text field fires its action on Enter, and DisplayHelpFromFocus shows help for the
		// focused component.
		component.addActionListener(
				new CSH.DisplayHelpFromFocus(helpSet, Strings.StringDecoder.decode(-2563), null));
	}

	/*
	 * get absolute path of file
	 */
	public String getAbsolutePathOfFile(String fileName) {

		String absolutePath = "";
		try {
			// Resolves against the parent of GlobalState's code location, that is, the folder
			// holding the JAR or the folder above a classes directory. Returns "" on
			// URISyntaxException.
			URL url = GlobalState.class.getProtectionDomain().getCodeSource().getLocation();
			File f = new File(url.toURI());
			absolutePath = f.getParent() + System.getProperty(Strings.StringDecoder.decode(2346)) + fileName;
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return absolutePath;
	}

	/*
	 * highlight a line in text area
	 */
	public void highlightLine(JTextArea text, int line) {
		try {
			// line is 0-based. An out-of-range line throws BadLocationException and nothing is
			// highlighted.
			int start = text.getLineStartOffset(line);
			int end = text.getLineEndOffset(line);

			DefaultHighlighter.DefaultHighlightPainter highlightPainter = new DefaultHighlighter.DefaultHighlightPainter(
					Color.YELLOW);
			text.getHighlighter().addHighlight(start, end, highlightPainter);
		} catch (BadLocationException e) {
		}
	}

	/*
	 * highlight word in a text area using getHighlighter().addHighlighter();
	 */
	public void highlightWord(JTextArea textArea, String word, boolean ignoreCase) {
		DefaultHighlighter.DefaultHighlightPainter painter =
				new DefaultHighlighter.DefaultHighlightPainter(Color.YELLOW);

		// Required: indexOf("") matches at every offset and the step below would be 0, so an empty
		// word would loop forever.
		if (word.isEmpty()) {
			return;
		}
		String text = textArea.getText();

		if (ignoreCase) {
			word = word.toLowerCase();
			// Both strings are lowered so that offsets found in the copy can be applied to the
			// text area.
			text = text.toLowerCase();
		}

		try {
			Highlighter highlighter = textArea.getHighlighter();

			int offset = 0;
			while ((offset = text.indexOf(word, offset)) >= 0) {
				int start = offset;
				int end = start + word.length();

				highlighter.addHighlight(start, end, painter);
				// Matches do not overlap. "aa" in "aaa" is highlighted once, at offset 0.
				offset += word.length();
			}
		} catch (ArrayIndexOutOfBoundsException | BadLocationException e) {
		}
	}

	/*
	 * method to remove the highlight
	 */
	public void removeHighlights(JTextArea textArea) {

		Highlighter highlighter = textArea.getHighlighter();
		// Removes every highlight painted by a DefaultHighlightPainter, whoever added it, not only
		// those from highlightLine and highlightWord.
		Highlighter.Highlight[] highlights = highlighter.getHighlights();

		for (int i = 0; i < highlights.length; i++) {
			Highlighter.Highlight highlight = highlights[i];

			// Check if the highlight is the specific painter
			if (highlight.getPainter() instanceof DefaultHighlighter.DefaultHighlightPainter) {
				highlighter.removeHighlight(highlight);
			}
		}
	}

	/*
	 * get currently selected theme
	 */
	public String getCurrentSelectedTheme(JMenu menu) {
		for (int i = 0, count = menu.getMenuComponentCount(); i < count; i++) {
			try {
				JRadioButtonMenuItem radio = (JRadioButtonMenuItem) menu.getMenuComponent(i);
				if (radio.isSelected()) {
					return radio.getText();
				}
			} catch (ClassCastException e) {
				// Separators and other non-radio entries are skipped, and "" means no entry is
				// selected.
				continue;
			}
		}
		return "";
	}

	/*
	 * convert numbers string data into hashMap<Integer, Integer> key=start, value=end data
	 */
	public HashMap convertNumbersStringToRangesMap(String numberString) {
		// Maps each range start to its end, both 1-based page numbers. A single page n is stored
		// as n->n, and an end of -1 means "through the last page". A later token with the same
		// start replaces the earlier one.
		HashMap<Integer, Integer> map = new HashMap();
		if (numberString.trim().isEmpty()) {
			// return empty non-null map
			return map;
		}
		// The two prefix markers select the open-ended forms handled below. Any other string is
		// read as a list of tokens.
		if (!numberString.startsWith(Strings.StringDecoder.decode(-2567))
				&& !numberString.startsWith(Strings.StringDecoder.decode(-2565))) {
			if (numberString.contains(Strings.StringDecoder.decode(-2567))
					|| numberString.contains(Strings.StringDecoder.decode(-2565))) {
				// marker is only allowed at the beginning
				throw new NumberFormatException();
			}

			// separate or store the selected pages, page collectively
			// pages are given in one base number format
			String[] pageNumbersArray = numberString.split(Strings.StringDecoder.decode(1275));
			// check for Start-End page
			for (int i = 0; i < pageNumbersArray.length; i++) {
				pageNumbersArray[i] = pageNumbersArray[i].trim();
				if (pageNumbersArray[i].contains(Strings.StringDecoder.decode(-5954))) {
	                // get starting and ending page numbers
				    String[] startEndPageNumbersArray = pageNumbersArray[i].split(Strings.StringDecoder.decode(-5954));
					// Each side must parse as an int, or Integer.valueOf throws
					// NumberFormatException, the same exception as the explicit throws. Example:
					// sides 3 and 9 give 3->9, while sides 9 and 3 are rejected.
					int startPage = Integer.valueOf(startEndPageNumbersArray[0]);
					int endPage = Integer.valueOf(startEndPageNumbersArray[1]);
					// starting page and ending page should be equal to or greater than 1
					if ((startPage > 0) && (endPage > 0) && (endPage >= startPage)) {
						// add new key-value pair to map
						map.put(startPage, endPage);
					} else {// start and end page number format error
						throw new NumberFormatException(); // start and end are not natural numbers and start > end
					}
				} else { // single number, simply add to hashMap
					int pageNo = Integer.valueOf(pageNumbersArray[i]);
					map.put(pageNo, pageNo);
				}
			}
			return map;
		}

		// string starts with a marker: open ended range
		String markedNumberString = numberString.replaceAll(Strings.StringDecoder.decode(1268), "");
		if (markedNumberString.startsWith(Strings.StringDecoder.decode(-2567))) {
			// range from the first page up to before the given page
			int startPage = 1;
			// The number after the marker is exclusive. Marker plus 5 gives 1->4, and marker plus
			// 1 gives an end of 0, which is rejected.
			int endPage = Integer.valueOf(markedNumberString.substring(1, markedNumberString.length()));
			endPage--;
			if ((startPage <= 0) || (endPage <= 0) || (endPage < startPage)) {
				throw new NumberFormatException();
			}
			map.put(startPage, endPage);
		} else {
			// range from the given page up to the end, end is marked as -1
			int startPage = Integer.valueOf(markedNumberString.substring(1, markedNumberString.length()));
			// -1 is the sentinel for "through the last page", so readers of the map must treat it
			// specially. Example: marker plus 7 gives 7->-1.
			int endPage = -1;
			if (startPage <= 0) {
				throw new NumberFormatException();
			}
			map.put(startPage, endPage);
		}
		return map;
	}

	/*
	 * convert inch to pixel
	 */
	public int convertInchToPixels(float noOfInch) {
		// The frame is created only to reach the toolkit's screen resolution.
		JFrame frame = new JFrame();
		int pixelUnit = frame.getToolkit().getScreenResolution();
		// Example: 2 inches on a 96 dpi screen gives 2*96*3/4 = 144. The cast truncates toward
		// zero.
		int noOfPixels = (int) (noOfInch * pixelUnit * 3.0F / 4.0F);
		return noOfPixels;
	}

	/*
	 * generate uniquely identifiable word ID
	 */
	public String generateWordID(String prefix) {
		// nextInt(999999) yields 0..999998, so the suffix is 100000..1099998, six or seven digits.
		int random = 100000 + new Random().nextInt(999999);
		// Prefixes longer than 20 chars are cut to their first 19, while one of exactly 20 is kept
		// whole.
		if (prefix.length() > 20) {
			prefix = prefix.substring(0, 19);// 0 to 19
		}
		return prefix + Strings.StringDecoder.decode(-26413) + random;
	}

	/*
	 * convenience drag and drop method to text field
	 * if file drag and drop successful then return true otherwise false
	 */
	public boolean dropFileToTextField(JTextField textField, String fileType, File[] droppedFiles) {
		if (!textField.isEnabled()) {
			return false;
		}
		try {
			// Only the first dropped file is used. The canonical path resolves "." and ".."
			// segments.
			String filePath = droppedFiles[0].getCanonicalPath();
			// The path is lowered before the test, so fileType must be given in lower case to
			// match.
			if (!filePath.toLowerCase().endsWith(fileType)) {
				return false;
			}
			textField.setText(filePath);
			textField.selectAll();// select all text of the text field
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	/*
	 * allow user to drop file having the given extension to JFrame
	 */
	public void allowDropFileToJFrame(JFrame frame, Container container, String allowedExtension) {
		Border normalBorder = BorderFactory.createEmptyBorder();
		FileDropSupport fileDropSupport = new FileDropSupport(container, normalBorder,
				new ProjectFileDropListener(this, frame, allowedExtension));
	}

	/*
		* sort words alphabetically of text area.
		*/
	public void sortTextInTextAreaAlphabetically(JTextArea textArea, JScrollPane scrollPane) {
		WordSortWorker wordSortWorker = new WordSortWorker(this, textArea, scrollPane);
		wordSortWorker.execute();
	}

	/*
	 * justify or add guide text to control
	 */
	public void addGuideTextToControl(JTextComponent textComponent, String guideText) {
		// Three cases. Empty and unfocused shows the guide in light gray. Text equal to the guide
		// is cleared for typing. Anything else is real input shown in black.
		if ((!textComponent.isFocusOwner()) && (textComponent.getText().length() == 0)) {
			textComponent.setText(guideText);
			textComponent.setForeground(Color.LIGHT_GRAY);
		} else if (textComponent.getText().equals(guideText)) {
			textComponent.setText("");
			textComponent.setForeground(Color.BLACK);
		} else {
			textComponent.setForeground(Color.BLACK);
		}
	}

	/*
	 * smoothly scrolls the given scroll pane to a given line in a JTextArea
	 * @Param textArea: target text area
	 * @param scrollPane: which contains the text area
	 * @param lineNum: line number
	 * @param speed: scroll time delay
	 */
	public void scrollTextAreaToLine(final JTextComponent textArea,
			JScrollPane scrollPane,
			int lineNum,
			int speed) {
		Element root;
		root = textArea.getDocument().getDefaultRootElement();

		// Negative numbers beep and do nothing.
		if (lineNum < 0) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		final Element line;
		try {
			// lineNum is 1-based here, while highlightLine takes a 0-based line.
			line = root.getElement(lineNum - 1);
			final Rectangle lineRect = textArea.modelToView(line.getStartOffset());
			Rectangle viewRect = scrollPane.getViewport().getViewRect();

			javax.swing.Timer timer = new javax.swing.Timer(speed, new SmoothScrollListener(this, lineRect,
					viewRect,
					textArea,
					line));
			timer.start();
		} catch (BadLocationException e) {
			Toolkit.getDefaultToolkit().beep();
		}
	}

	/*
	 * scroll the given text area to the bottom
	 * @param textArea: text area
	 *
	 */
	public void scrollTextAreaToBottom(JTextArea textArea) {
		try {
			textArea.scrollRectToVisible(textArea.modelToView(textArea.getDocument().getLength()));
		} catch (BadLocationException e) {
		}
	}

	/*
	 * show a component after some interval
	 */
	public void showComponentAfterInterval(JComponent component, int intervalMS) {
		// The component is hidden at once. java.util.Timer runs the task on its own thread after
		// intervalMS.
		component.setVisible(false);// first set to invisible
		// set modest delay and schedule timer to set visible
		new Timer().schedule(new ShowComponentTask(this, component), intervalMS);
	}

	/*
	 * update or set list model after some intervals
	 *
	 */
	public void fillListAfterInterval(JList jList, DefaultListModel listModel, int intervalMS) {
		// sets blank list for the record
		jList.setModel(new DefaultListModel());
		// set modest delay and schedule timer to set listModel after some intervals
		new Timer().schedule(new SetListModelTask(this, jList, listModel), intervalMS);
	}

	/*
	 * method to get the files in a directory with given extension
	 * @param directoryPath: file path of the directory
	 * @param extension: file extension name to be filtered, e.g., pdf
	 * 
	 * Return: file objects in array list
	 *
	 */
	public ArrayList getFilesInFolder(String directoryPath, String extension) {
		File file = new File(directoryPath);// create file name as the passed file name
		ArrayList<File> listOfFiles = new ArrayList();
		// listFiles returns null when the path is not a readable directory, so directoryPath must
		// name one. The order follows listFiles and is not sorted.
		File[] sourceFiles = file.listFiles(new SuffixFileFilter(this, extension));
		
		for (File files: sourceFiles) {
			listOfFiles.add(files);
		}
	  
		return listOfFiles;
	}

	/*
	 * create collectionCopy to create a separate of another collection
	 */
	public LinkedHashMap createMapCopy(LinkedHashMap map) {
		LinkedHashMap duplicateMap = new LinkedHashMap();

		for (Object key: map.entrySet()) {
			// Each value must be a Collection. It is copied into a new ArrayList so list changes
			// do not reach the source, while keys and elements are shared. Insertion order is
			// kept.
			ArrayList<String> values = new ArrayList((Collection) ((Map.Entry) key).getValue());
			duplicateMap.put(((Map.Entry) key).getKey(), values);
		}
		return duplicateMap;
	}

	/*
	 * create collectionCopy to create a separate of another collection
	 */
	public LinkedHashMap createFontMapCopy(LinkedHashMap map) {
		LinkedHashMap duplicateMap = new LinkedHashMap();

		for (Object key: map.entrySet()) {
			app.wordindex.TextStyle value = ((app.wordindex.TextStyle) (((Map.Entry) key).getValue()));
			// A new TextStyle per entry. AWT Font and Color are immutable, so sharing them carries
			// no later changes back.
			app.wordindex.TextStyle newFontInfo = new app.wordindex.TextStyle(value.getFont(), value.getForegroundColor(), value.getFontName());
			duplicateMap.put(((Map.Entry) key).getKey(), newFontInfo);
		}
		return duplicateMap;
	}

	/*
	 * create map list copy
	 */
	public LinkedHashMap createWordsLabelsMapCopy(LinkedHashMap map) {
		LinkedHashMap labelsMap = new LinkedHashMap();

		for (Object key: map.entrySet()) {
			app.wordindex.WordLabel value = ((app.wordindex.WordLabel) (((Map.Entry) key).getValue()));
			app.wordindex.WordLabel newWordLabel = new app.wordindex.WordLabel(value);
			labelsMap.put(((Map.Entry) key).getKey(), newWordLabel);
		}
		return labelsMap;
	}

	/*
	 * method to recent projects into recent projects menu
	 */
	public void fillRecentProjectsMenu(JFrame frame, JMenu menu) {
		// clean menu
		menu.removeAll();
		ArrayList recentProjectPaths = GlobalState.getRecentProjectPaths();
		if (recentProjectPaths.size() == 0) {
			menu.setEnabled(false);
			return;
		}
		// Items are added from the end of the list so the latest project comes first and is
		// numbered 1. With three paths, index 2 shows as 1 and index 0 as 3.
		menu.setEnabled(true);
		// display latest first
		for (int i = recentProjectPaths.size() - 1; i >= 0; i--) {
			// project path used for opening
			final String openProjectPath = (String) recentProjectPaths.get(i);
			// consecutive number used for display
			String consecutiveNo = Integer.toString(recentProjectPaths.size() - i);
			JMenuItem menuItem = new JMenuItem(consecutiveNo + Strings.StringDecoder.decode(-5092) + openProjectPath);
			// if user tries to open this content menu item
			menuItem.addActionListener(new FrameActionListener(this, frame, openProjectPath));
			menuItem.setBorder(new EmptyBorder(5, 20, 5, 0));
			menu.add(menuItem);
		}
	}

	/*
	 * arrange recently opened project to open
	 */
	private void openRecentProjectOf(JFrame frame, String openProjectPath) {

		// if project needs saving
		if (((GlobalState.isProjectNeedSaving()))) {
			// provide option to the user to save important data
			// ask if to discard work results if exits
			if (MessageDialogs.showConfirmDialogAndBeep(frame, null,
					messages.getString(Strings.StringDecoder.decode(41))
							+ messages.getString(Strings.StringDecoder.decode(58)),
					messages.getString(Strings.StringDecoder.decode(70)), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			} else {// if users want to save project
				return;
			}
		}
		File projectFile = new File(openProjectPath);
		if (!projectFile.exists()) { // if doesn't exits the project file
			MessageDialogs.showMessageDialogAndBeep(null, null,
					messages.getString(Strings.StringDecoder.decode(87)),
					messages.getString(Strings.StringDecoder.decode(104)),
					JOptionPane.ERROR_MESSAGE);
		} else {
			loadSelectedProjectFile(frame, projectFile, false);// load project
		}
		// The entry is removed both when the file is missing and when its load was started.
		removeRecentProjectOf(openProjectPath);// remove from recently opened projects
	}

	/*
	 * removes the specific item from recent project path
	 */
	private void removeRecentProjectOf(final String openProjectPath) {
		// Settings are written only when the path was actually in the list.
		if (GlobalState.getRecentProjectPaths().contains(openProjectPath)) {
			GlobalState.getRecentProjectPaths().remove(openProjectPath);
			if (settingsManager == null) {
				settingsManager = new app.settings.SettingsManager();
			}
			// rewrite recently opened project paths
			settingsManager.saveRecentProjects();
		}
	}

	/*
	 * update recent 5 projects
	 */
	public void updateRecentProjects(String projectPath) {
		// The list keeps at most five paths, each appearing once, oldest at index 0 and latest at
		// the end. Example: with five entries, a new path drops index 0 and goes last, and
		// re-adding an older path moves it to the end. Every change is persisted.
		ArrayList recentProjectPaths = GlobalState.getRecentProjectPaths();
		int previousIndex, present = recentProjectPaths.size();
		if (recentProjectPaths.contains(projectPath)) {
			// it exits in recentProjects
			previousIndex = recentProjectPaths.indexOf(projectPath);
            // if it is already the latest
            if (previousIndex == (present - 1)) {
                // Already the latest, so both the list and the settings file stay untouched.
                return; // no operation
            } else {// not the latest of recent projects
                recentProjectPaths.remove(projectPath); // remove as of previous location
                recentProjectPaths.add(projectPath); // add as the latest of recent projects
            }
		} else if (recentProjectPaths.size() >= 5) {
			recentProjectPaths.remove(0);// remove the oldest element
			recentProjectPaths.add(projectPath);// add after the last
		} else {// less than 5 projects are added
		    recentProjectPaths.add(projectPath);// simply add the project into recentProjects list
		}
		if (settingsManager == null) {
			settingsManager = new app.settings.SettingsManager();
		}
		// save recent projects
		settingsManager.saveRecentProjects();
	}

	/*
	 * wildcard
	 */
	public boolean wildCardMatch(String text, String pattern) {
		try {
			// Matching ignores case. The first part must be a prefix of the text and the last part
			// a suffix. Parts in between must appear in order, each searched after the end of the
			// previous match. Any exception yields false.
			text = text.toLowerCase();
			pattern = pattern.toLowerCase();

            // split the pattern into its parts
            List<String> parts = new ArrayList(Arrays.asList(pattern.split(Strings.StringDecoder.decode(-2570))));

            // Handle special case where pattern ends with the marker: add an empty last part
            if (pattern.endsWith(Strings.StringDecoder.decode(3347))) {
                // String.split drops trailing empty strings. Without this empty part, the last
                // literal part would become the suffix the text must end with. Example: for "a",
                // marker, "b", marker, the text would otherwise have to end with "b".
                parts.add("");
            }

            for (int i = 0; i < parts.size(); i++) {
                String part = parts.get(i);
                int foundIndex = text.indexOf(part);
                if (foundIndex == -1) {
                    return false; // Part not found
                }

                // Check if it's the first part and should start from the beginning
                if (i == 0 && !part.isEmpty()) {
                    if (!text.startsWith(part)) {
                        return false;
                    }
                }
                // Check if it's the last part and should end at the end
                else if (i == parts.size() - 1 && !part.isEmpty()) {
                    if (!text.endsWith(part)) {
                        return false;
                    }
                }

                // Move the text to start searching after this match
                text = text.substring(foundIndex + part.length());
            }

            return true;

		} catch (Exception e) {
			return false;
		}
	}

	/*
	 * get to use file path from two paths
	 */
	public String getXMLFilePathToUse(String bundleDefaultFilePath, String userDefaultFilePath) {
		// if there is a modified XML file at user path
		if ((new File(userDefaultFilePath)).exists()) {
			// use user file
			return userDefaultFilePath;
		} else {// otherwise use the bundled default file
			return bundleDefaultFilePath;
		}
	}

	/*
	 * get node to store user preference
	 */
	public Preferences getClassPreference(String className) {
		// Preferences.node creates the node if it does not exist yet.
		return Preferences.userRoot().node(Strings.StringDecoder.decode(-2605) + className);
	}

	/*
	 * load selected template into global variables
	 */
	public void loadSelectedTemplateInGlobalVariables() {
		// Settings are read again from disk on every call, so the template reflects the latest
		// saved choice.
		if (settingsManager == null) {
			settingsManager = new app.settings.SettingsManager();
		}
		// read (all) the user settings from settings file, which saves to disk
		settingsManager.readUserSettings(Strings.StringDecoder.decode(23026));
		// get selected template name
		String selectedTemplateName = settingsManager.getWritingIndex().getSelectedTemplateName();
		GlobalState.setSelectedTemplate(settingsManager.readSelectedTemplateSettings(selectedTemplateName));
	}

	public void moveComponentToReplaceAnother(Container container, JComponent replaced, JComponent replacement) {
		FormLayout layout = (FormLayout) container.getLayout();
		CellConstraints cc = layout.getConstraints(replaced);
		// The container must use FormLayout. The replaced component is not removed here, so both
		// share the cell until it is.
		container.add(replacement, cc);
	}

	/*
	 * add focus listener to select all the text so that user only need to delete or fill with a keyboard entry event
	 */
	public void selectAllSpinnerTextWhenFocus(JSpinner spinner) {
		((JSpinner.DefaultEditor) spinner.getEditor())
		.getTextField()
		.addFocusListener(new FileCopier(this));
	}

	/*
	 * create a new XML file
	 */
	public Document createNewXMLFile() {
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder documentBuilder = dbFactory.newDocumentBuilder();
			return documentBuilder.newDocument();
		} catch(Exception exc) {
		    exc.printStackTrace();
		}
		// Returns null when no builder can be made.
		return null;
	}

	
	/*
	 *this method rewrites the XML version of the declaration line in place
	 */
	 public void setXMLVersionTo1_1(String filePathName) {
	
	       // Exceptions are swallowed, so callers get no signal of success or failure.
	       try {
	            RandomAccessFile file = new RandomAccessFile(filePathName, Strings.StringDecoder.decode(-2678));
	            String contentXML = "";
	            Pattern XMLVerPattern = Pattern.compile(Strings.StringDecoder.decode(-2675));
	            // Byte offset of the line being read. seek returns here so the rewritten line
	            // lands over the original.
	            long startingPos = file.getFilePointer();
	        
	            while((contentXML = file.readLine()) != null) {
	                if(XMLVerPattern.matcher(contentXML).find()) {
	                    String modifContentXML = contentXML.replace(Strings.StringDecoder.decode(-2633), Strings.StringDecoder.decode(-2619));
	                    file.seek(startingPos);
	                    // The write overwrites in place without shifting the rest of the file, so
	                    // the replacement text must be exactly as long as the text it replaces.
	                    // Only the first matching line is changed.
	                    file.write(modifContentXML.getBytes());
	                    break;
	                } else {
	                    startingPos = file.getFilePointer();
	                }
	            }
	
	            file.close();
	
	        } catch (Exception e) {     
	        }

	  }

	/*
	 * get XML file from path
	 */
	public Document getXMLFile(String xmlFilePath) {
		// Returns null on any failure, including a missing file.
		File xmlFile = new File(xmlFilePath);
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder documentBuilder = dbFactory.newDocumentBuilder();
			Document doc = documentBuilder.parse(xmlFile);
			// normalize merges adjacent text nodes so later code sees one text node per run.
			doc.getDocumentElement().normalize();
			return doc;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * No exception reaches the caller. Failures are printed or logged, and running out of memory
	 * shows a message chosen per platform.
	 */
	public void saveXMLFile(String xmlFilePath, Document document, boolean removeWhiteSpace) {
		FileOutputStream fileOutputStream = null;
		try {
			File fileIn = new File(xmlFilePath);
			// Opening the stream empties an existing file before the transform runs.
			fileOutputStream = new FileOutputStream(fileIn);

			// Set Transformer
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			// Set custom attributes for transform.
			transformer.setOutputProperty(Strings.StringDecoder.decode(-2947), Strings.StringDecoder.decode(-2940)); // set the property
			transformer.setOutputProperty(Strings.StringDecoder.decode(-2936),
					Strings.StringDecoder.decode(-29763));
			DOMSource domSource = new DOMSource(document);
			StreamResult streamResult = new StreamResult(fileOutputStream);
			// The DOMSource wraps the live document, so nodes removed here after its creation are
			// still left out of the output. The caller's document is changed too.
			if (removeWhiteSpace) {
			    // remove any white space node
				removeWhitespaceNodes(document);
			}
			// write to file
			transformer.transform(domSource, streamResult);
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (TransformerConfigurationException ex) {
			ex.printStackTrace();
		} catch (TransformerException ex) {
			ex.printStackTrace();
		} catch (OutOfMemoryError ex) { // if current thread out of program memory
			logger.debug(Strings.StringDecoder.decode(-2894));
			if (PlatformUtils.isWin()) {
				MessageDialogs.showMessageDialogAndBeep(null, null, messages.getString(Strings.StringDecoder.decode(1572)),
						messages.getString(Strings.StringDecoder.decode(104)),
						JOptionPane.ERROR_MESSAGE);
			} else {
				MessageDialogs.showMessageDialogAndBeep(null, null, messages.getString(Strings.StringDecoder.decode(1592)),
						messages.getString(Strings.StringDecoder.decode(104)),
						JOptionPane.ERROR_MESSAGE);
			}
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/*
	 * remove the indent before the node
	 */
	public void removeTheIndentBeforeNode(Node node) {
		Node prev = node.getPreviousSibling();
		if (prev != null) {
			// Only the single whitespace-only text node directly before the node is removed.
			if ((prev.getNodeType() == Node.TEXT_NODE) && (prev.getNodeValue().trim().length() == 0)) {
				node.getParentNode().removeChild(prev); // remove white space text node
			}
		}
	}

	/*
	 * remove the nodes selected by the white space expression from the document
	 */
	private void removeWhitespaceNodes(Document document) {
		// Removes unwanted ignorable white spaces around XML element so that it remains nice and clean
		try {
			XPath xPath = XPathFactory.newInstance().newXPath();
			final String expression = Strings.StringDecoder.decode(-2838);
			NodeList blankTextNodes = (NodeList) xPath.evaluate(expression, document, XPathConstants.NODESET);
			// remove unwanted ignorable white spaces around XML element so that it remains nice and clean
			for (int i = 0; i < blankTextNodes.getLength(); i++) {
				Node blankTextNode = blankTextNodes.item(i);
				blankTextNode.getParentNode().removeChild(blankTextNode);
			}
		} catch (OutOfMemoryError ex) {
			logger.debug(Strings.StringDecoder.decode(-2806));
		} catch (XPathExpressionException ex) {
			logger.debug(Strings.StringDecoder.decode(-2722));
		}
	}

	/**
	 * smoothly scrolls the given table as per user's choice
	 *
	 * @param table to show the word list
	 * @param rowNo which row to display
	 */
	public void smoothScrollToTableRow(final JTable table, final int rowNo) {
		// condition of row already in view
		if (isRowInView(table, rowNo)) {
			return;
		}
		// The target rectangle is taken from column 1, and the animation ticks every 100 ms.
		final Rectangle rowRect = table.getCellRect(rowNo, 1, true);
		Rectangle viewRect = table.getVisibleRect();

		javax.swing.Timer timer = new javax.swing.Timer(100, new ScrollAnimator(this, rowRect,
				viewRect,
				table));
		timer.start();
	}

	/**
	 * whether a row is in viewport or not
	 *
	 * @param table which row need to check
	 * @param rowIndex row Index need to check
	 *
	 * @return true if in view else false
	 */
	public boolean isRowInView(JTable table, int rowIndex) {
		// get the viewport of the table
		JViewport viewport = (JViewport) table.getParent();
		// get the rectangle of the cell
		Rectangle rect = table.getCellRect(rowIndex, 1, true);
		// The table's parent must be a JViewport or the cast above throws. Cell bounds are in
		// table coordinates, and subtracting the view position moves them into viewport
		// coordinates. Example: view at y 200 and a cell at y 260 give y 60 in the visible area.
		Point pt = viewport.getViewPosition();
		// set the location, this is not actual location, but fix for viewport
		rect.setLocation(rect.x - pt.x, rect.y - pt.y);
		// The width is set to half the visible width, so a row counts as visible when a slice that
		// wide, starting at the cell's x, fits.
		rect.setSize((int) viewport.getExtentSize().getWidth() / 2, (int) rect.getHeight());
		// visible area of the viewport, now see if this contains the rect of the row
		Rectangle viewRect = new Rectangle(viewport.getExtentSize());
		// is contains method does it
		if (viewRect.contains(rect)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @param table to set focus to first enabled item at first column
	 * @param column first column where it need to check scroll position
	 */
	public void forceScrollToFirstEnabledItem(JTable table, int column) {
		try {
			for (int outerLoopIndex = 0; outerLoopIndex < table.getRowCount(); outerLoopIndex++) {
				// The column must hold Boolean values. Any other value or null throws, and the
				// catch turns that into a silent stop.
				if ((boolean) table.getValueAt(outerLoopIndex, column)) { // if column is in auto selected state look for scroll destination row
					smoothScrollToTableRow(table, outerLoopIndex);
					break;
				}
			}
		} catch (Exception ex) {
			return;
		}
	}

	/**
	 * smoothly scrolls the given list as per user's choice
	 *
	 * @param list to show the word list
	 * @param rowNo which row to display
	 */
	public void smoothScrollToListItem(final JList list, final int rowNo) {
		// condition of row already in view
		if (isListItemInView(list, rowNo)) {
			return;
		}
		final Rectangle rowRect = list.getCellBounds(rowNo, rowNo);
		Rectangle viewRect = list.getVisibleRect();

		javax.swing.Timer timer = new javax.swing.Timer(100, new ScrollAnimationListener(this, rowRect,
																				 viewRect,
																				 list,
																				 rowNo));
		timer.start();
	}

	/**
	 * set scroll position at the first selected item
	 *
	 * @param list to show data
	 */
	public void forceScrollToFirstEnabledItem(JList list) {
		try {
			int totalPages = list.getModel().getSize();
			for (int outerLoopIndex = 0; outerLoopIndex < totalPages; outerLoopIndex++) {
				// Model elements must be LabeledCheckBox. The first selected one is scrolled to,
				// and errors end the search silently.
				if (((LabeledCheckBox) (list.getModel().getElementAt(outerLoopIndex))).isSelected()) {
					smoothScrollToListItem(list, outerLoopIndex);
					break;
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * determine whether a list item is in view or not
	 *
	 * @param list showing the list
	 * @param rowIndex ith row position
	 *
	 * @return true if we can view, else false
	 */
	public boolean isListItemInView(JList list, int rowIndex) {
		// get the viewport of the list
		JViewport viewport = (JViewport) list.getParent();
		// get the rectangle of the list item
		Rectangle rect = list.getCellBounds(rowIndex, rowIndex);
		// Unlike the table check, the whole cell must fit. The list's parent must be a JViewport,
		// and rowIndex must be a valid index so that bounds exist.
		Point pt = viewport.getViewPosition();
		// set the location, this is not actual location, but fix for viewport
		rect.setLocation(rect.x - pt.x, rect.y - pt.y);
		// visible area of the viewport, now see if this contains the rect of the item
		Rectangle viewRect = new Rectangle(viewport.getExtentSize());
		// is contains method does it
		if (viewRect.contains(rect)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * set wide combo box for comboBox
	 *
	 * @param jComboBox combo box to set into wide
	 */
	public void setWideComboBox(JComboBox jComboBox) {
		String themeMode = GlobalState.getProgramTheme(); // get current program theme mode
		// The theme is read now, but the UI is installed later on the event thread.
		SwingUtilities.invokeLater(new ComboUiInstaller(this, themeMode, jComboBox));
	}


	public String convertColorToHex(Color flagBaseColor) {
		return String.format(Strings.StringDecoder.decode(-2961), flagBaseColor.getRed(), flagBaseColor.getGreen(),
				flagBaseColor.getBlue());
	}

	public Color convertHexToColor(String flagColorHex) {
		// Color.decode accepts forms such as "#RRGGBB" and "0xRRGGBB" and throws
		// NumberFormatException on anything else.
		return Color.decode(flagColorHex);
	}

	/*
	 * generate a random RGB color
	 */
	public Color generateRandomColor() {
		// 16777216 is 2^24, so the value spans 0..0xFFFFFF, every RGB combination. This Color
		// constructor ignores alpha bits and the color is opaque.
		return new Color((int) (Math.random() * 16777216.0));
	}

	/**
	 * Package-level static bridges let helper classes in this package reach this controller's
	 * private members.
	 */
	static final app.project.ProjectSerializer getProjectSaver(ProjectController c) { return c.projectSerializer; }
	static final void removeRecentProjectOf(ProjectController c, String path) { c.removeRecentProjectOf(path); }
	static final void warnMissingItemsOf(ProjectController c, app.project.ProjectSerializer s, JFrame f) { c.warnMissingItemsOf(s, f); }
	static final void openRecentProjectOf(ProjectController c, JFrame f, String path) { c.openRecentProjectOf(f, path); }
}
