/*
 * Builds a project file menu with new, open, a disabled recent submenu, save, save as and close
 * items. Every item gets an icon and margins, and every item except the recent submenu gets a hand
 * cursor; new, open and save also get platform shortcut accelerators. Labels come from the
 * GlobalState bundle once all items exist. Private actions are reached from listener classes
 * through static trigger methods or saveMenuItemActionPerformed. Most actions resolve the
 * enclosing JFrame four parents up and delegate to the owner panel's project controller. Saving
 * without a stored project path falls through to save as.
 */
package com.views.displayResults;

import com.views.GlobalState;
import com.views.selectPDF.PdfSelectionFrame;

import decoder.StringDecoder;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

class ProjectFileMenu extends JMenu {

    private javax.swing.JMenuItem newProjectItem;
    private javax.swing.JMenuItem openProjectItem;
    /**
     * Starts disabled with no items; getRecentMenu is the only route outside this class to reach
     * it.
     */
    private javax.swing.JMenu recentMenu;
    private JMenuItem saveAsItem;
    private JMenuItem closeItem;
    private JMenuItem saveItem;
    /**
     * Panel whose project controller, focus target, save options and window-closing routine the
     * menu actions use.
     */
    final DisplayResultsPanel owner;

    ProjectFileMenu(DisplayResultsPanel theOwner) {
        super();
        owner = theOwner;
        // initComponents builds and adds every item, so the menu is complete when the constructor
        // returns.
        initComponents();
    }

    private void newProject2() {
        // Climbs menu bar, layered pane and root pane to the frame; any other nesting makes this
        // cast throw ClassCastException.
        final JFrame topFrame = (JFrame) getParent().getParent().getParent().getParent();
        final boolean newProject = DisplayResultsPanel.getProjectController(owner).newProject(topFrame);
        // When the controller reports that a new project was started, the whole workflow restarts;
        // otherwise focus returns to the panel's focus target.
        if (newProject) {
            resetAllProcessVariables();
        } else {
            DisplayResultsPanel.getFocusTarget(owner).requestFocusInWindow();
        }
    }

    private void runClose() {
        owner.thisWindowClosing();
    }

    /**
     * Clears all GlobalState values, hides the results window and brings a new PdfSelectionFrame
     * to the front; the results window is hidden rather than disposed.
     */
    public final void resetAllProcessVariables() {
        GlobalState.resetAllGlobalVariables();
        // Requires the top-level ancestor to be a DisplayResultsPanel; any other window type makes
        // the cast throw.
        final DisplayResultsPanel resultsFrame = (DisplayResultsPanel) getTopLevelAncestor();
        final PdfSelectionFrame selectionFrame = new PdfSelectionFrame(false);
        resultsFrame.setVisible(false);
        selectionFrame.setVisible(true);
        selectionFrame.toFront();
    }

    private void runOpenProject() {
        final JFrame topFrame = (JFrame) getParent().getParent().getParent().getParent();
        DisplayResultsPanel.getProjectController(owner).loadProject(topFrame);
    }

    public final void saveMenuItemActionPerformed() {
        final JFrame topFrame = (JFrame) getParent().getParent().getParent().getParent();
        final String projectPath = GlobalState.getProjectPath();
        // With no stored project path there is no file to save to, so save as runs instead and the
        // plain save is skipped.
        if (projectPath.equals("")) {
            runSaveAs();
            return;
        }
        // Passes the save item and the owner's current save options; runSaveAs makes the same call
        // shape with the save-as item and the same 4.
        DisplayResultsPanel.getProjectController(owner).saveProject(topFrame, saveItem, 4, DisplayResultsPanel.getSaveOptions(owner));
    }

    private void runSaveAs() {
        final JFrame topFrame = (JFrame) getParent().getParent().getParent().getParent();
        DisplayResultsPanel.getProjectController(owner).saveProjectAs(topFrame, saveAsItem, 4, DisplayResultsPanel.getSaveOptions(owner));
    }

    /**
     * Items are added in display order: new, open, recent, separator, save, save as, separator,
     * close.
     */
    private void initComponents() {
        newProjectItem = new javax.swing.JMenuItem();
        openProjectItem = new javax.swing.JMenuItem();
        recentMenu = new javax.swing.JMenu();
        saveItem = new JMenuItem();
        saveAsItem = new JMenuItem();

        closeItem = new JMenuItem();

        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setMargin(new Insets(0, 4, 0, 6));

        newProjectItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Icon paths resolve relative to this class; a missing resource makes getResource return
        // null, which ImageIcon's URL constructor cannot accept.
        newProjectItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(814))));
        // The menu shortcut mask is Ctrl on most platforms and Command on macOS, so N, O and S
        // follow the platform convention.
        newProjectItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        newProjectItem.setMargin(new Insets(4, 2, 4, 2));
        newProjectItem.addActionListener(new OwnerActionListener(this));
        add(newProjectItem);

        openProjectItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        openProjectItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        openProjectItem.setMargin(new Insets(4, 2, 4, 2));
        openProjectItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(18384))));
        openProjectItem.addActionListener(new DisplayFilterListener(this));
        add(openProjectItem);

        // Disabled and given no items or listener here; it only becomes usable through
        // getRecentMenu.
        recentMenu.setEnabled(false);
        recentMenu.setMargin(new Insets(4, 2, 4, 2));
        recentMenu.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(18409))));
        add(recentMenu);

        addSeparator();

        saveItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(848))));
        saveItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        saveItem.setMargin(new Insets(4, 2, 4, 2));
        saveItem.addActionListener(new SaveListener(this));
        add(saveItem);

        saveAsItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(18433))));
        saveAsItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        saveAsItem.setMargin(new Insets(4, 2, 4, 2));
        saveAsItem.addActionListener(new SaveAsListener(this));
        add(saveAsItem);

        addSeparator();

        // Close has no accelerator; its listener runs the owner's window-closing routine through
        // triggerClose.
        closeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        closeItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(884))));
        closeItem.setMargin(new Insets(4, 2, 4, 2));
        closeItem.addActionListener(new CloseListener(this));
        add(closeItem);

        // Runs last because it writes text to every item created above.
        applyTexts();
    }

    private void applyTexts() {
        final ResourceBundle bundle = GlobalState.getBundle();
        setText(bundle.getString(StringDecoder.decode(18454)));
        // The mnemonic is the first character of a bundle string, so each translation chooses its
        // own key.
        setMnemonic(bundle.getString(StringDecoder.decode(18463)).charAt(0));
        newProjectItem.setText(bundle.getString(StringDecoder.decode(996)));
        openProjectItem.setText(bundle.getString(StringDecoder.decode(18476)));
        recentMenu.setText(bundle.getString(StringDecoder.decode(-5878)));
        saveItem.setText(bundle.getString(StringDecoder.decode(18532)));
        saveAsItem.setText(bundle.getString(StringDecoder.decode(18545)));
        closeItem.setText(bundle.getString(StringDecoder.decode(1017)));
    }

    // Accessors used by the menu's listener classes
    static final void triggerNewProject(ProjectFileMenu menu) {
        menu.newProject2();
    }

    static final void triggerOpenProject(ProjectFileMenu menu) {
        menu.runOpenProject();
    }

    static final void triggerSaveAs(ProjectFileMenu menu) {
        menu.runSaveAs();
    }

    static final void triggerClose(ProjectFileMenu menu) {
        menu.runClose();
    }

    /**
     * Gives package code access to the private recent submenu, for example to fill or enable it.
     */
    static final JMenu getRecentMenu(ProjectFileMenu menu) {
        return menu.recentMenu;
    }
}
