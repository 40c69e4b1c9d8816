/*
 * Builds a menu of five items, four with icons, split by two separators into groups of one, three
 * and one, then sets the menu's text, mnemonic and item texts from the shared resource bundle.
 * Item actions reach the panel and dialogs through separate listener classes that call the
 * package-level static trigger methods, which forward to the private helpers. The update check
 * runs inside MenuBackgroundWorker, off the Swing event thread. Dialogs are parented on the menu's
 * top-level ancestor cast to JFrame, so the menu must sit in a JFrame when an item fires.
 */
package com.views.displayResults;

import java.awt.Cursor;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import strings.StringDecoder;
import app.project.UpdateChecker;

/**
 * The Class HelpMenu.
 */
class HelpMenu extends JMenu {

	private JMenuItem checkUpdatesItem;
	private JMenuItem aboutItem;
	private JMenuItem settingsItem;
	private JMenuItem backgroundItem;
	private JMenuItem recentItem;
	/**
	 * Panel whose status refreshStatus updates; set before buildMenu runs.
	 */
	final DisplayResultsPanel outer;

	/**
	 * Instantiates a new help menu.
	 *
	 * @param parent
	 *            the parent DisplayResultsPanel
	 */
	HelpMenu(final DisplayResultsPanel parent) {
		super();
		outer = parent;
		buildMenu();
	}

	private void refreshStatus() {
		DisplayResultsPanel.updateStatus(outer);
	}

	private void openAboutDialog() {
		// The cast throws ClassCastException if the top-level ancestor is a window other than a
		// JFrame.
		com.views.menuBar.ProblemReportDialog d = new com.views.menuBar.ProblemReportDialog((JFrame) getTopLevelAncestor());
		d.setVisible(true);
		d.toFront();
	}

	private void openSettingsDialog() {
		com.views.menuBar.LicenseDialog d = new com.views.menuBar.LicenseDialog((JFrame) getTopLevelAncestor());
		d.setVisible(true);
	}

	private void runBackgroundWorker() {
		// A new worker is created on each call because a SwingWorker instance runs only once.
		final MenuBackgroundWorker worker = new MenuBackgroundWorker(this);
		worker.execute();
	}

	private void runUpdateCheck() {
		final UpdateChecker uc = new UpdateChecker();
		uc.CheckUpdates((JFrame) getTopLevelAncestor(), false);
	}

	private void buildMenu() {
		checkUpdatesItem = new JMenuItem();
		aboutItem = new JMenuItem();
		settingsItem = new JMenuItem();
		backgroundItem = new JMenuItem();
		recentItem = new JMenuItem();

		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setMargin(new java.awt.Insets(0, 4, 0, 6));

		checkUpdatesItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Each icon resource must exist on the classpath, or building the ImageIcon from the null
		// URL fails.
		checkUpdatesItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(21831))));
		// F1 with no modifiers selects this item; buildMenu attaches no action listener to it, and
		// getCheckUpdatesItem exposes it.
		checkUpdatesItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		checkUpdatesItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
		add(checkUpdatesItem);

		addSeparator();

		aboutItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		aboutItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(21848))));
		aboutItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
		// HelpMenuItemListener calls triggerCheckUpdates, so this item refreshes the panel status.
		aboutItem.addActionListener(new HelpMenuItemListener(this));
		add(aboutItem);

		settingsItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		settingsItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
		settingsItem.addActionListener(new ProjectMenuSaveAsListener(this));
		add(settingsItem);

		backgroundItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		backgroundItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(21864))));
		backgroundItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
		backgroundItem.addActionListener(new ProcessMenuCloseListener(this));
		add(backgroundItem);

		addSeparator();

		recentItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		recentItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(12042))));
		recentItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
		recentItem.addActionListener(new ProcessMenuRecentListener(this));
		add(recentItem);

		// Texts are applied last because they are set on the items created above.
		getBundle();
	}

	private void getBundle() {
		final java.util.ResourceBundle bundle = com.views.GlobalState.getBundle();
		setText(bundle.getString(StringDecoder.decode(21883)));
		// The mnemonic is the first character of the bundle value; an empty value throws
		// StringIndexOutOfBoundsException.
		setMnemonic(bundle.getString(StringDecoder.decode(21892)).charAt(0));
		checkUpdatesItem.setText(bundle.getString(StringDecoder.decode(21905)));
		aboutItem.setText(bundle.getString(StringDecoder.decode(21926)));
		settingsItem.setText(bundle.getString(StringDecoder.decode(21936)));
		backgroundItem.setText(bundle.getString(StringDecoder.decode(21959)));
		recentItem.setText(bundle.getString(StringDecoder.decode(21981)));
	}

	/**
	 * Static entry points let the listener and worker classes reach the private helpers.
	 */
	static final void triggerUpdateCheck(HelpMenu hi) {
		hi.runUpdateCheck();
	}

	/**
	 * Refreshes the panel status rather than checking for updates.
	 */
	static final void triggerCheckUpdates(HelpMenu hi) {
		hi.refreshStatus();
	}

	static final void triggerAboutDialog(HelpMenu hi) {
		hi.openAboutDialog();
	}

	static final void triggerBackgroundWorker(HelpMenu hi) {
		hi.runBackgroundWorker();
	}

	static final void triggerSettingsDialog(HelpMenu hi) {
		hi.openSettingsDialog();
	}

	static final JMenuItem getCheckUpdatesItem(HelpMenu hi) {
		return hi.checkUpdatesItem;
	}

}
