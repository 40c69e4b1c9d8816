/*
 * Builds a help-style JMenu of five items in three groups split by separators, giving each a hand
 * cursor and margins and most an icon, then fills in all visible text from the shared resource
 * bundle. Action listeners bound to this menu handle clicks on four of the items. Because the
 * actions are private, the static invoke methods let those helpers and the update worker call
 * them. startUpdateCheck hands work to an UpdateCheckWorker, while runUpdateCheck performs the
 * actual UpdateChecker call against the view's parent frame.
 */
package com.views.editResults;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import com.views.GlobalState;

import strings.StringDecoder;
import app.project.UpdateChecker;

class HelpMenu extends JMenu {
    /**
     * Owning view; supplies the parent frame used as owner for dialogs and update checks.
     */
    final EditResultsView view;
    /**
     * The item fields are assigned only in execute, which the constructor calls, so they are null
     * before construction finishes.
     */
    private JMenuItem checkUpdatesItem;
    private JMenuItem aboutItem;
    private JMenuItem optionsItem;
    private JMenuItem saveItem;
    private JMenuItem deleteItem;
    
    HelpMenu(EditResultsView view) {
        super();
        this.view = view;
        // Builds all items and their text at construction, so the menu is complete before anyone
        // adds it to a menu bar.
        execute();
    }
    
    private void checkUpdates() {
        // Leaves the actual check to the view's static method.
        EditResultsView.checkForUpdates(view);
    }//end of checkUpdates method
    
     private void openAboutDialog() {
        // The dialog is owned by the view's parent frame; toFront after setVisible raises it above
        // that frame if it opened behind it.
        final com.views.menuBar.ProblemReportDialog abf = new com.views.menuBar.ProblemReportDialog(EditResultsView.getParentFrame(view));
        abf.setVisible(true);
        abf.toFront();
    }//end of openAboutDialog method
     
     private void openOptions() {
        final com.views.menuBar.LicenseDialog mnf = new com.views.menuBar.LicenseDialog(EditResultsView.getParentFrame(view));
        mnf.setVisible(true);
        // Shows the dialog first, then hides the view's options dialog only when one exists, since
        // the getter may return null.
        if(EditResultsView.getOptionsDialog(view)!= null) EditResultsView.getOptionsDialog(view).setVisible(false);
     }//end of openOptions method
     
     private void startUpdateCheck() {
        // Builds a new worker on each call, as a given worker instance runs once; the worker gets
        // this menu so it can call back through the static invokers.
        final UpdateCheckWorker load = new UpdateCheckWorker(this);
        load.execute();
    }//end of startUpdateCheck method
     
     private void runUpdateCheck() {
        final UpdateChecker uc = new UpdateChecker();
        // Passes the parent frame as owner and false as the second flag on every call.
        uc.CheckUpdates(EditResultsView.getParentFrame(view), false);
     }//end of runUpdateCheck method
     
      private void execute() {
        checkUpdatesItem = new JMenuItem();
        aboutItem = new JMenuItem();
        optionsItem = new JMenuItem();
        saveItem = new JMenuItem();
        deleteItem = new JMenuItem();
        
        // Hand cursor and margins are set on the menu itself as well as on each item below.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        this.setMargin(new Insets(0, 4, 0, 6));
        checkUpdatesItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Each icon path must resolve on the classpath, since a missing resource makes getResource
        // return null and the ImageIcon constructor then fails.
        checkUpdatesItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(21831))));
        // F1 with no modifier keys triggers this item from anywhere the menu bar receives key
        // bindings.
        checkUpdatesItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        checkUpdatesItem.setMargin(new Insets(4, 2, 4, 2));
        this.add(checkUpdatesItem);
        this.addSeparator();
        
        aboutItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        aboutItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(21848))));
        aboutItem.setMargin(new Insets(4, 2, 4, 2));
        aboutItem.addActionListener(new DispatchActionListener(this));
        this.add(aboutItem);
        
        optionsItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        optionsItem.setMargin(new Insets(4, 2, 4, 2));
        optionsItem.addActionListener(new HelpMenuActionListener(this));
        this.add(optionsItem);
        
        saveItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        saveItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(21864))));
        saveItem.setMargin(new Insets(4, 2, 4, 2));
        saveItem.addActionListener(new EditResultsSaveListener(this));
        this.add(saveItem);
        
        this.addSeparator();
        
        deleteItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        deleteItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(12042))));
        deleteItem.setMargin(new Insets(4, 2, 4, 2));
        deleteItem.addActionListener(new EditResultsDeleteListener(this));
        this.add(deleteItem);
        
        // Runs last because it calls setText on every item field, which would fail on a null field
        // if the items were not yet created.
        getBundle();
    }//end of execute method
      
      private void getBundle() {
        ResourceBundle bundle = GlobalState.getBundle();
        
        this.setText(bundle.getString(StringDecoder.decode(21883)));
        // The mnemonic is the first character of the bundle value, so an empty value would throw
        // from charAt(0).
        this.setMnemonic(bundle.getString(StringDecoder.decode(21892)).charAt(0));
        
        checkUpdatesItem.setText(bundle.getString(StringDecoder.decode(21905)));
        aboutItem.setText(bundle.getString(StringDecoder.decode(21926)));
        optionsItem.setText(bundle.getString(StringDecoder.decode(21936)));
        saveItem.setText(bundle.getString(StringDecoder.decode(21959)));
        deleteItem.setText(bundle.getString(StringDecoder.decode(21981)));
    }//end of getBundle method

    /**
     * Package-level bridge so helpers outside this class, such as the update worker, can reach the
     * private method; the same pattern holds for the other invokers.
     */
    static final void invokeRunUpdateCheck(HelpMenu menu) {
        menu.runUpdateCheck();
    }

    static final void invokeCheckUpdates(HelpMenu menu) {
        menu.checkUpdates();
    }

    static final void invokeOpenAboutDialog(HelpMenu menu) {
        menu.openAboutDialog();
    }

    static final void invokeStartUpdateCheck(HelpMenu menu) {
        menu.startUpdateCheck();
    }

    static final void invokeOpenOptions(HelpMenu menu) {
        menu.openOptions();
    }

    /**
     * Exposes the update item so other code in the package can attach behavior or change its
     * state.
     */
    static final JMenuItem getCheckUpdatesItem(HelpMenu menu) {
        return menu.checkUpdatesItem;
    }
}
