/*
 * Builds the project menu of the PDF selection frame: new, open, a recent submenu, save, save-as
 * and close. Each item is wired to a listener class that calls back into the static call* bridges.
 * The actions delegate to the controller held by the owning PdfSelectionFrame and pass the
 * enclosing JFrame, found four container levels up. Save, save-as and the recent submenu start
 * disabled, and getters expose them to code outside. Labels come from GlobalState's bundle and are
 * set only after every item exists.
 */
package com.views.selectPDF;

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

import com.views.GlobalState;

/**
 * Project menu component for PDF Selection Window
 */
class ProjectMenu extends JMenu {

    private JMenuItem newItem;
    private JMenuItem openItem;
    private JMenu recentMenu;
    private JMenuItem saveItem;
    private JMenuItem saveAsItem;
    private JMenuItem closeItem;
    /**
     * This frame supplies the controller, path field, reset button and save listener used by the
     * actions below.
     */
    final PdfSelectionFrame owner;

    ProjectMenu(PdfSelectionFrame owner) {
        this.owner = owner;
        initComponents();
    }

    private void createNewProject() {
        // With the menu placed in a frame's JMenuBar, the four parents are menu bar, layered pane,
        // root pane and frame. Any other nesting makes the cast throw ClassCastException, or a
        // null parent throws NullPointerException.
        JFrame parentFrame = (JFrame) this.getParent().getParent().getParent().getParent();
        boolean result = PdfSelectionFrame.getController(owner).newProject(parentFrame);
        // When newProject returns true the whole process state is reset; when it returns false
        // nothing is reset and focus returns to the path field.
        if (result)
            resetAllProcessVariables();
        else
            PdfSelectionFrame.getPathField(owner).requestFocusInWindow();
    }

    private void invokeCloseProject() {
        PdfSelectionFrame.closeProject(owner);
    }

    /**
     * Resets all global process variables and clears the view.
     */
    public final void resetAllProcessVariables() {
        // GlobalState is cleared first, and the view is cleared after it.
        GlobalState.resetAllGlobalVariables();
        PdfSelectionFrame.getPathField(owner).setText("");
        // doClick fires the reset button's listeners right away, so that button's own reset logic
        // runs here too.
        PdfSelectionFrame.getResetButton(owner).doClick();
        PdfSelectionFrame.setMainFrame(owner, null);
        JFrame parentFrame = (JFrame) this.getParent().getParent().getParent().getParent();
        // The title comes from PdfSelectionFrame's static bundle field, whereas setTexts reads
        // GlobalState.getBundle().
        parentFrame.setTitle(PdfSelectionFrame.bundle.getString(StringLookup.StringDecoder.decode(-2366)));
    }

    private void invokeSaveProject() {
        JFrame parentFrame = (JFrame) this.getParent().getParent().getParent().getParent();
        // An empty project path sends save to save-as. getProjectPath must not return null, or
        // equals throws NullPointerException.
        if (GlobalState.getProjectPath().equals("")) {
            this.invokeSaveProjectAs();
        } else {
            // With a known path, saveProject receives the save item, the constant 1 and the
            // frame's save listener; save-as passes the same pattern with its own item.
            PdfSelectionFrame.getController(owner).saveProject(parentFrame, saveItem, 1, PdfSelectionFrame.getSaveListener(owner));
        }
    }

    private void invokeSaveProjectAs() {
        JFrame parentFrame = (JFrame) this.getParent().getParent().getParent().getParent();
        PdfSelectionFrame.getController(owner).saveProjectAs(parentFrame, saveAsItem, 1, PdfSelectionFrame.getSaveListener(owner));
    }

    private void invokeLoadProject() {
        JFrame parentFrame = (JFrame) this.getParent().getParent().getParent().getParent();
        PdfSelectionFrame.getController(owner).loadProject(parentFrame);
    }

    private void initComponents() {

        newItem = new JMenuItem();
        openItem = new JMenuItem();
        recentMenu = new JMenu();
        // The two save items are built from EnabledMenuItem and DisabledAwareMenuItem with this
        // menu as argument, not as plain JMenuItem.
        saveItem = new EnabledMenuItem(this);
        saveAsItem = new DisabledAwareMenuItem(this);
        closeItem = new JMenuItem();

        this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        this.setMargin(new Insets(0, 4, 0, 6));

        newItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        newItem.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(814))));
        // getMenuShortcutKeyMask returns the platform's menu modifier, giving Ctrl+N on Windows
        // and Linux and Command+N on macOS.
        newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        newItem.setMargin(new Insets(4, 2, 4, 2));
        newItem.addActionListener(new QzActionListener(this));
        this.add(newItem);

        openItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        openItem.setMargin(new Insets(4, 2, 4, 2));
        openItem.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(18384))));

        openItem.addActionListener(new QzSecondActionListener(this));
        this.add(openItem);

        recentMenu.setMargin(new Insets(4, 2, 4, 2));
        recentMenu.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(18409))));
        // The recent submenu starts disabled and gets no items or listener here; getRecentMenu
        // hands it to code outside.
        recentMenu.setEnabled(false);
        this.add(recentMenu);
        this.addSeparator();

        // Save and save-as start disabled, and nothing in this class enables them; getSaveItem and
        // getSaveAsItem expose both.
        saveItem.setEnabled(false);
        saveItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        saveItem.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(848))));
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        saveItem.setMargin(new Insets(4, 2, 4, 2));

        saveItem.addActionListener(new QzThirdActionListener(this));
        this.add(saveItem);

        saveAsItem.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(18433))));
        saveAsItem.setEnabled(false);
        saveAsItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        saveAsItem.setMargin(new Insets(4, 2, 4, 2));

        saveAsItem.addActionListener(new QzFourthActionListener(this));
        this.add(saveAsItem);
        this.addSeparator();

        closeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        closeItem.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(884))));
        closeItem.setMargin(new Insets(4, 2, 4, 2));
        closeItem.addActionListener(new QzFifthActionListener(this));
        this.add(closeItem);

        // setTexts runs last because it writes into every item field created above.
        setTexts();

    }

    private void setTexts() {
        ResourceBundle bundle = GlobalState.getBundle();
        this.setText(bundle.getString(StringLookup.StringDecoder.decode(18454)));
        // Only the first character becomes the mnemonic, so an empty bundle value throws
        // StringIndexOutOfBoundsException.
        this.setMnemonic(bundle.getString(StringLookup.StringDecoder.decode(18463)).charAt(0));
        newItem.setText(bundle.getString(StringLookup.StringDecoder.decode(996)));
        openItem.setText(bundle.getString(StringLookup.StringDecoder.decode(18476)));
        recentMenu.setText(bundle.getString(StringLookup.StringDecoder.decode(67232)));
        saveItem.setText(bundle.getString(StringLookup.StringDecoder.decode(18532)));
        saveAsItem.setText(bundle.getString(StringLookup.StringDecoder.decode(18545)));
        closeItem.setText(bundle.getString(StringLookup.StringDecoder.decode(1017)));
    }

    /**
     * These static bridges let the package-level listener classes reach the private actions; each
     * one calls the matching private method on the given menu.
     */
    static final void callCreateNewProject(ProjectMenu menu) {
        menu.createNewProject();
    }

    static final void callLoadProject(ProjectMenu menu) {
        menu.invokeLoadProject();
    }

    static final void callSaveProject(ProjectMenu menu) {
        menu.invokeSaveProject();
    }

    static final void callSaveProjectAs(ProjectMenu menu) {
        menu.invokeSaveProjectAs();
    }

    static final void callCloseProject(ProjectMenu menu) {
        menu.invokeCloseProject();
    }

    /**
     * These getters return the fields set in initComponents, which stay null until the constructor
     * has run it.
     */
    static final JMenuItem getSaveAsItem(ProjectMenu menu) {
        return menu.saveAsItem;
    }

    static final JMenuItem getSaveItem(ProjectMenu menu) {
        return menu.saveItem;
    }

    static final JMenu getRecentMenu(ProjectMenu menu) {
        return menu.recentMenu;
    }

}
