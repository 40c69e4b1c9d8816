/*
 * Builds a five-item help menu for the PDF selection frame. It wires items to actions through
 * small listener classes, which call back into the static call* bridges at the bottom of the
 * class. One item delegates the update check to the owning PdfSelectionFrame. Another starts an
 * UpdateCheckWorker that runs the update checker on a background thread, with the menu's top-level
 * JFrame as parent. The about and license items open new dialogs parented to that same JFrame.
 * Labels and the mnemonic come from GlobalState's resource bundle and are applied after every item
 * is built and added.
 */
package com.views.selectPDF;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import com.views.GlobalState;
import com.views.menuBar.LicenseDialog;
import com.views.menuBar.ProblemReportDialog;

/**
 * Help menu component for PDF Selection Window
 */
class HelpMenu extends JMenu {

    private JMenuItem checkUpdatesItem;
    private JMenuItem checkUpdatesNowItem;
    private JMenuItem aboutItem;
    private JMenuItem startUpdateItem;
    private JMenuItem licenseItem;
    /**
     * Only invokeCheckUpdates uses this field; it hands it to PdfSelectionFrame.callCheckUpdates.
     */
    final PdfSelectionFrame owner;

    HelpMenu(PdfSelectionFrame owner) {
        this.owner = owner;
        initComponents();
    }

    private void invokeCheckUpdates() {
        PdfSelectionFrame.callCheckUpdates(owner);
    }

    private void showAboutDialog() {
        // The cast throws ClassCastException if the top-level ancestor is not a JFrame. While the
        // menu is not yet in any window, the ancestor is null and null is passed on as the parent.
        ProblemReportDialog aboutDialog = new ProblemReportDialog((JFrame) this.getTopLevelAncestor());
        aboutDialog.setVisible(true);
        // Raises the dialog above other windows once setVisible has returned.
        aboutDialog.toFront();
    }

    private void showLicenseDialog() {
        new LicenseDialog((JFrame) this.getTopLevelAncestor()).setVisible(true);
    }

    private void startUpdateCheck() {
        // A new worker is created per click because a SwingWorker instance can execute only once;
        // its doInBackground calls runUpdateChecker off the event dispatch thread.
        new UpdateCheckWorker(this).execute();
    }

    private void runUpdateChecker() {
        // Reached from UpdateCheckWorker.doInBackground, so this runs on a worker thread; the
        // false argument is passed to UpdateChecker as is.
        new app.project.UpdateChecker().CheckUpdates((JFrame) this.getTopLevelAncestor(), false);
    }

    private void initComponents() {

        // All five items are created before any styling, so setTexts at the end never meets a null
        // field.
        checkUpdatesItem = new JMenuItem();
        checkUpdatesNowItem = new JMenuItem();
        aboutItem = new JMenuItem();
        startUpdateItem = new JMenuItem();
        licenseItem = new JMenuItem();

        this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        this.setMargin(new Insets(0, 4, 0, 6));

        checkUpdatesItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Icon paths resolve against this class's resources; a missing resource makes getResource
        // return null, and the ImageIcon constructor then throws.
        checkUpdatesItem.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(21831))));
        // F1 with no modifier triggers this item. It gets no listener in this class, and
        // getCheckUpdatesItem exposes it to code outside.
        checkUpdatesItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        checkUpdatesItem.setMargin(new Insets(4, 2, 4, 2));
        this.add(checkUpdatesItem);
        this.addSeparator();

        checkUpdatesNowItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkUpdatesNowItem.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(21848))));
        checkUpdatesNowItem.setMargin(new Insets(4, 2, 4, 2));
        // This item goes through the owning frame's check, unlike startUpdateItem, which runs the
        // checker itself in a background worker.
        checkUpdatesNowItem.addActionListener(new CheckUpdatesActionForwarder(this));
        this.add(checkUpdatesNowItem);

        aboutItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        aboutItem.setMargin(new Insets(4, 2, 4, 2));
        aboutItem.addActionListener(new AboutDialogActionForwarder(this));
        this.add(aboutItem);

        startUpdateItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        startUpdateItem.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(21864))));
        startUpdateItem.setMargin(new Insets(4, 2, 4, 2));
        startUpdateItem.addActionListener(new StartUpdateCheckActionForwarder(this));
        this.add(startUpdateItem);

        this.addSeparator();
        licenseItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        licenseItem.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(12042))));
        licenseItem.setMargin(new Insets(4, 2, 4, 2));
        licenseItem.addActionListener(new LicenseDialogActionForwarder(this));
        this.add(licenseItem);

        setTexts();

    }

    private void setTexts() {
        ResourceBundle bundle = GlobalState.getBundle();
        this.setText(bundle.getString(StringLookup.StringDecoder.decode(21883)));
        // Only the first character of the bundle value becomes the mnemonic, so an empty value
        // throws StringIndexOutOfBoundsException; a missing key throws MissingResourceException.
        this.setMnemonic(bundle.getString(StringLookup.StringDecoder.decode(21892)).charAt(0));
        checkUpdatesItem.setText(bundle.getString(StringLookup.StringDecoder.decode(21905)));
        checkUpdatesNowItem.setText(bundle.getString(StringLookup.StringDecoder.decode(21926)));
        aboutItem.setText(bundle.getString(StringLookup.StringDecoder.decode(21936)));
        startUpdateItem.setText(bundle.getString(StringLookup.StringDecoder.decode(21959)));
        licenseItem.setText(bundle.getString(StringLookup.StringDecoder.decode(21981)));
    }

    /**
     * These static bridges let the package-level listener and worker classes reach the private
     * actions; each one just calls the matching private method on the given menu.
     */
    static final void callRunUpdateChecker(HelpMenu menu) {
        menu.runUpdateChecker();
    }

    static final void callCheckUpdates(HelpMenu menu) {
        menu.invokeCheckUpdates();
    }

    static final void callShowAboutDialog(HelpMenu menu) {
        menu.showAboutDialog();
    }

    static final void callStartUpdateCheck(HelpMenu menu) {
        menu.startUpdateCheck();
    }

    static final void callShowLicenseDialog(HelpMenu menu) {
        menu.showLicenseDialog();
    }

    /**
     * Returns the item created in initComponents, which is null only if read before the
     * constructor has finished.
     */
    static final JMenuItem getCheckUpdatesItem(HelpMenu menu) {
        return menu.checkUpdatesItem;
    }

}
