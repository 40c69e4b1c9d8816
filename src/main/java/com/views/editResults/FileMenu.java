/*
 * Builds the File menu of the results window and routes its commands to the view's project
 * handler. buildMenu creates the items, sets their cursors, icons, margins and shortcuts, and
 * attaches listener objects built with this menu; setMenuTexts then fills labels from the global
 * resource bundle. New, load, save and save-as find the owning frame by walking four parents up
 * from the menu. A successful new project resets global state and swaps this window for a fresh
 * PDF selection frame. After saving, the view's save item is disabled once global state reports
 * nothing left to save.
 */
package com.views.editResults;

import com.views.GlobalState;
import com.views.selectPDF.PdfSelectionFrame;

import java.awt.Cursor;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

class FileMenu extends JMenu {
    private JMenuItem newProjectItem;
    private JMenuItem closeProjectItem;
    /**
     * Created disabled and without a listener; getRecentProjectsMenu hands it to other classes in
     * the package.
     */
    private JMenu recentProjectsMenu;
    private JMenuItem saveItem;
    private JMenuItem saveAsItem;
    private JMenuItem exitItem;
    
    /**
     * The results view whose project handler, table, frame, filter and save item these actions
     * use.
     */
    final EditResultsView view;
    
    FileMenu(EditResultsView view) {
        super();
        
        this.view = view;
        
        buildMenu();
    }
    
    private void onNewProject() {
        // The four-parent walk reaches the JFrame only when this menu sits directly in a frame's
        // JMenuBar (menu bar, layered pane, root pane, frame); any other nesting makes the cast
        // throw ClassCastException.
        JFrame currentFrameToClose = (JFrame) getParent().getParent().getParent()
                .getParent();
        // A true result from newProject leads to a full reset and window swap; false leaves the
        // current project open and returns keyboard focus to the results table.
        if (EditResultsView.getProjectHandler(view).newProject(currentFrameToClose)) {
            resetAllProcessVariables();
        } else {
            EditResultsView.getTable(view).requestFocusInWindow();
        }
    }
    
    /**
     * Only the view's search is reset; the project itself stays loaded.
     */
    private void onCloseProject() {
        EditResultsView.resetSearch(view);
    }
    
    /**
     * Clears global state, unregisters the stored key dispatcher, hides this view's frame and
     * brings a new PDF selection frame to the front, then clears the view's current frame
     * reference.
     */
    public final void resetAllProcessVariables() {
        GlobalState.resetAllGlobalVariables();
        
        KeyEventDispatcher dispatcher = GlobalState.getKeyEventDispatcher();
        // The dispatcher may never have been registered, so null is skipped instead of passed to
        // the focus manager.
        if (dispatcher != null) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager()
                    .removeKeyEventDispatcher(dispatcher);
        }
        
        PdfSelectionFrame pdfSelectionFrame = new PdfSelectionFrame(false);
        EditResultsView.getFrame(view).setVisible(false);
        pdfSelectionFrame.setVisible(true);
        pdfSelectionFrame.toFront();
        
        EditResultsView.setCurrentFrame(view, null);
    }
    
    private void onLoadProject() {
        JFrame parentFrame = (JFrame) (getParent().getParent().getParent().getParent());
        EditResultsView.getProjectHandler(view).loadProject(parentFrame);
    }
    
    public final void saveMenuItemActionPerformed() {
        JFrame frame = (JFrame) (getParent().getParent().getParent().getParent());
        
        // An empty stored project path means no file has been chosen yet, so the save goes through
        // save-as and its file prompt instead of saving in place.
        if (GlobalState.getProjectPath().equals("")) {
            onSaveProjectAs();
        } else {
            EditResultsView.getProjectHandler(view).saveProject(frame, saveItem,
                    3,
                    EditResultsView.getProjectFilter(view));
        }
        
        // Runs after either branch: if the handler left nothing pending, the view's save item is
        // disabled; nothing here re-enables it.
        if (!GlobalState.isProjectNeedSaving()) {
            EditResultsView.getSaveMenuItem(view).setEnabled(false);
        }
    }
    
    private void onSaveProjectAs() {
        JFrame frame = (JFrame) (getParent().getParent().getParent().getParent());
        EditResultsView.getProjectHandler(view).saveProjectAs(frame, saveAsItem,
                3,
                EditResultsView.getProjectFilter(view));
        // Same rule as plain save: the save item is disabled only when global state shows no
        // unsaved changes remain after the handler returns.
        if (!GlobalState.isProjectNeedSaving()) {
            EditResultsView.getSaveMenuItem(view).setEnabled(false);
        }
    }
    
    /**
     * Items are created first because every later setter and setMenuTexts need them; setMenuTexts
     * runs last. Accelerators use the platform menu shortcut mask, so N and S pair with Ctrl or
     * Command depending on the system.
     */
    private void buildMenu() {
        newProjectItem = new JMenuItem();
        closeProjectItem = new JMenuItem();
        recentProjectsMenu = new JMenu();
        saveItem = new JMenuItem();
        saveAsItem = new JMenuItem();
        exitItem = new JMenuItem();

        setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        setMargin(new java.awt.Insets(0, 4, 0, 6));

        newProjectItem.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        newProjectItem.setIcon(new javax.swing.ImageIcon(getClass()
                .getResource(StringLookup.StringDecoder.decode(814))));
        newProjectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        newProjectItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
        newProjectItem.addActionListener(new ToolbarHandlerListener(this));
        add(newProjectItem);
        
        closeProjectItem.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        closeProjectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        closeProjectItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
        closeProjectItem.setIcon(new ImageIcon(getClass()
                .getResource(StringLookup.StringDecoder.decode(18384))));
        closeProjectItem.addActionListener(new FileMenuLoadListener(this));
        add(closeProjectItem);
        
        // Starts disabled and receives no listener or cursor here.
        recentProjectsMenu.setEnabled(false);
        recentProjectsMenu.setMargin(new java.awt.Insets(4, 2, 4, 2));
        recentProjectsMenu.setIcon(new javax.swing.ImageIcon(getClass()
                .getResource(StringLookup.StringDecoder.decode(18409))));
        add(recentProjectsMenu);

        // Separators split the menu into project, save and exit groups.
        addSeparator();
        saveItem.setIcon(new javax.swing.ImageIcon(getClass()
                .getResource(StringLookup.StringDecoder.decode(848))));
        saveItem.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        saveItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
        saveItem.addActionListener(new SaveMenuItemListener(this));
        add(saveItem);
        
        saveAsItem.setIcon(new javax.swing.ImageIcon(getClass()
                .getResource(StringLookup.StringDecoder.decode(18433))));
        saveAsItem.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        saveAsItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
        saveAsItem.addActionListener(new FileMenuSaveAsListener(this));
        add(saveAsItem);
        
        addSeparator();
        
        exitItem.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        exitItem.setIcon(new javax.swing.ImageIcon(getClass()
                .getResource(StringLookup.StringDecoder.decode(884))));
        exitItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
        exitItem.addActionListener(new FileMenuCloseListener(this));
        add(exitItem);

        setMenuTexts();
    }
    
    private void setMenuTexts() {
        ResourceBundle bundle = GlobalState.getBundle();

        setText(bundle.getString(StringLookup.StringDecoder.decode(18454)));
        // The mnemonic is the first character of the bundle value, so that value must be non-empty
        // or charAt(0) throws StringIndexOutOfBoundsException.
        setMnemonic(bundle.getString(StringLookup.StringDecoder.decode(18463)).charAt(0));
        
        newProjectItem.setText(bundle.getString(StringLookup.StringDecoder.decode(996)));
        closeProjectItem.setText(bundle.getString(StringLookup.StringDecoder.decode(18476)));
        recentProjectsMenu.setText(bundle.getString(StringLookup.StringDecoder.decode(18496)));
        saveItem.setText(bundle.getString(StringLookup.StringDecoder.decode(18532)));
        saveAsItem.setText(bundle.getString(StringLookup.StringDecoder.decode(18545)));
        exitItem.setText(bundle.getString(StringLookup.StringDecoder.decode(1017)));
    }

    /**
     * These static methods give other classes in the package access to the private handlers and
     * the recent-projects submenu.
     */
    static final void invokeCreateNewProject(FileMenu menu) {
        menu.onNewProject();
    }
    
    static final void invokeLoadProject(FileMenu menu) {
        menu.onLoadProject();
    }
    
    static final void invokeSaveProjectAs(FileMenu menu) {
        menu.onSaveProjectAs();
    }
    
    static final void invokeCloseProject(FileMenu menu) {
        menu.onCloseProject();
    }
    
    static final JMenu getRecentProjectsMenu(FileMenu menu) {
        return menu.recentProjectsMenu;
    }
}
