/*
 * Builds the File menu with new, open, recent, save, save-as and close entries. Each entry's click
 * goes through a small listener class to a static invoke method, which calls the matching private
 * method here. Those methods reach the project manager and the recent-files menu through static
 * accessors on MainFrame, and read or reset the project data held in GlobalState. The item fields
 * stay null until buildMenu runs in the constructor, so nothing may touch them earlier. Labels
 * come from GlobalState's resource bundle as it stands when the menu is built.
 */
package com.views.generateIndex;

import com.views.GlobalState;
import com.views.selectPDF.PdfSelectionFrame;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import strings.StringDecoder;

class FileMenu extends JMenu
{
    /**
     * Frame passed to the MainFrame static accessors; the window handed to project dialogs is
     * found through the parent chain instead.
     */
    final MainFrame mainFrame;

    FileMenu(final MainFrame mainFrame)
    {
        super();
        this.mainFrame = mainFrame;
        // buildMenu must run after mainFrame is set, and it creates every item before refreshTexts
        // labels them.
        buildMenu();
    }

    private void createNewProject()
    {
        // Walks four containers up from this menu and casts the result to JFrame; if the menu sits
        // at a different depth, the cast throws ClassCastException.
        final JFrame topLevelAncestor = (JFrame) getParent().getParent().getParent().getParent();

        // A true result from newProject starts the full reset below; on false, focus goes back to
        // the main frame's focus target.
        if (MainFrame.getProjectManager(mainFrame).newProject(topLevelAncestor))
            resetAllProcessVariables();
        else
            MainFrame.getFocusTarget(mainFrame).requestFocusInWindow();
    }
    private void closeProject()
    {
        MainFrame.closeCurrentProject(mainFrame);
    }

    /**
     * Clears GlobalState first, so the new PdfSelectionFrame is constructed after the global data
     * is reset; then the main frame is hidden and the selection frame is shown and brought
     * forward. getTopLevelAncestor must return a MainFrame, or the cast throws.
     */
    public final void resetAllProcessVariables()
    {
        GlobalState.resetAllGlobalVariables();
        final MainFrame mainFrame = (MainFrame) getTopLevelAncestor();

        final PdfSelectionFrame selectionFrame = new PdfSelectionFrame(false);

        mainFrame.setVisible(false);
        selectionFrame.setVisible(true);
        selectionFrame.toFront();

        Object frms = null;
    }

    private void openProject()
    {
        final JFrame topLevelAncestor = (JFrame) getParent().getParent().getParent().getParent();
        MainFrame.getProjectManager(mainFrame).loadProject(topLevelAncestor);
    }

    private void saveProject()
    {
        final JFrame topLevelAncestor = (JFrame) getParent().getParent().getParent().getParent();

        // An empty stored project path sends the call to saveProjectAs; otherwise the project
        // manager saves with saveItem and MainFrame's recent-files menu.
        if (GlobalState.getProjectPath().equals(""))
            saveProjectAs();
        else
            MainFrame.getProjectManager(mainFrame).saveProject(topLevelAncestor, saveItem, 2, MainFrame.getRecentMenu(mainFrame));
    }

    private void saveProjectAs()
    {
        final JFrame topLevelAncestor = (JFrame) getParent().getParent().getParent().getParent();
        // Same call shape as saveProject, but with saveAsItem as the item passed to the project
        // manager.
        MainFrame.getProjectManager(mainFrame).saveProjectAs(topLevelAncestor, saveAsItem, 2, MainFrame.getRecentMenu(mainFrame));
    }

    private void buildMenu()
    {
        // All items are created before any is configured, so every later step here, including
        // refreshTexts, finds them non-null.
        newItem = new JMenuItem();
        openItem = new JMenuItem();
        recentMenu = new JMenu();
        saveItem = new JMenuItem();
        saveAsItem = new JMenuItem();
        closeItem = new JMenuItem();

        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setMargin(new Insets(0, 4, 0, 6));

        newItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        newItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(814))));
        // The modifier comes from the toolkit's menu shortcut mask, so the same code gives Ctrl+N
        // on Windows and Command+N on macOS.
        newItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        newItem.setMargin(new Insets(4, 2, 4, 2));
        newItem.addActionListener(new NewProjectListener(this));
        add(newItem);

        //<editor-fold defaultstate="collapsed" desc="Descripción de item abrir">
        openItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));        
        openItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        openItem.setMargin(new Insets(4, 2, 4, 2));
        openItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(18384))));
        openItem.addActionListener(new OpenProjectListener(this));
        add(openItem);

        //<editor-fold defaultstate="collapsed" desc="Submenú archivos recientes">
        recentMenu.setEnabled(false); // Inicialmente desactivado
        recentMenu.setMargin(new Insets(4, 2, 4, 2));
        recentMenu.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(18409))));

        // The submenu is added empty and stays disabled here; FileMenu.getRecentMenu is the only
        // accessor for it in this class.
        add(recentMenu);
        //</editor-fold>
        //</editor-fold>

        addSeparator();

        //<editor-fold defaultstate="collapsed" desc="Descripción de item guardar">
        saveItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(848))));
        saveItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        saveItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        saveItem.setMargin(new Insets(4, 2, 4, 2));
        saveItem.addActionListener(new SaveProjectListener(this));
        add(saveItem);
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Descripción de item guardar como">
        saveAsItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(18433))));
        saveAsItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        saveAsItem.setMargin(new Insets(4, 2, 4, 2));
        // Save As gets no accelerator, and neither does close; only new, open and save have
        // shortcuts.
        saveAsItem.addActionListener(new SaveProjectAsListener(this));
        add(saveAsItem);
        //</editor-fold>

        addSeparator();

        closeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        closeItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(884))));
        closeItem.setMargin(new Insets(4, 2, 4, 2));
        closeItem.addActionListener(new CloseProjectListener(this));
        add(closeItem);

        // Labels are set last, once every item exists.
        refreshTexts();
    }

    /**
     * Each label is looked up in GlobalState's current bundle; a missing key makes getString throw
     * MissingResourceException.
     */
    private void refreshTexts()
    {
        final ResourceBundle rb = GlobalState.getBundle();

        setText(rb.getString(StringDecoder.decode(18454)));
        // The mnemonic is the first character of a bundle string, so an empty value there throws
        // StringIndexOutOfBoundsException.
        setMnemonic(rb.getString(StringDecoder.decode(18463)).charAt(0));

        newItem.setText(rb.getString(StringDecoder.decode(996)));
        openItem.setText(rb.getString(StringDecoder.decode(18476)));
        recentMenu.setText(rb.getString(StringDecoder.decode(31105)));
        saveItem.setText(rb.getString(StringDecoder.decode(18532)));
        saveAsItem.setText(rb.getString(StringDecoder.decode(18545)));
        closeItem.setText(rb.getString(StringDecoder.decode(1017)));
    }

    /* COMPONENTES */
    private JMenuItem newItem;
    private JMenuItem openItem;
    private JMenu recentMenu;
    private JMenuItem saveItem;
    private JMenuItem saveAsItem;
    private JMenuItem closeItem;

    /**
     * These static methods let listener classes in this package reach the private actions; each
     * takes the target menu explicitly.
     */
    static final void invokeCreateNewProject(final FileMenu fileMenu)
    {
        fileMenu.createNewProject();
    }

    static final void invokeOpenProject(final FileMenu fileMenu)
    {
        fileMenu.openProject();
    }

    static final void invokeSaveProject(final FileMenu fileMenu)
    {
        fileMenu.saveProject();
    }

    static final void invokeSaveProjectAs(final FileMenu fileMenu)
    {
        fileMenu.saveProjectAs();
    }

    static final void invokeCloseProject(final FileMenu fileMenu)
    {
        fileMenu.closeProject();
    }

    /**
     * Returns the live submenu rather than a copy, so items that callers add or enable show up in
     * this menu.
     */
    static final JMenu getRecentMenu(final FileMenu fileMenu)
    {
        return fileMenu.recentMenu;
    }
}
