/*
 * Builds a menu of five items, giving each a hand cursor, a margin and, for four of them, an icon
 * and an action listener, then labels everything from the shared resource bundle. Listener and
 * worker classes in this package reach the private actions through the static invoke methods: an
 * update check through UpdateChecker or through MainFrame, a problem-report dialog, a license
 * dialog and a background worker. Every dialog is owned by the JFrame that holds the menu. Icon
 * paths and bundle keys all come from StringLookup.StringDecoder, so building the menu needs those
 * resources and keys to exist.
 */
package com.views.generateIndex;

class HelpMenu extends javax.swing.JMenu
{
    HelpMenu( MainFrame frame )
    {
        super();
        this.mainFrame = frame;
        // initComponents ends by calling applyBundleTexts, so the menu and its items are labelled
        // once the constructor returns.
        initComponents();
    }

    private void triggerCheckForUpdates()
    {
        // The owner is the top-level ancestor cast to JFrame; the cast throws ClassCastException
        // if the menu sits in some other kind of window.
        new app.project.UpdateChecker().CheckUpdates( (javax.swing.JFrame) getTopLevelAncestor(), false );
    }

    private void triggerUpdateCheck()
    {
        MainFrame.checkForUpdates( this.mainFrame );
    }

    private void showSettingsDialog()
    {
        // The report dialog is owned by the enclosing JFrame, and toFront runs once setVisible has
        // returned.
        com.views.menuBar.ProblemReportDialog dialog = new com.views.menuBar.ProblemReportDialog((javax.swing.JFrame) getTopLevelAncestor());
        dialog.setVisible( true );
        dialog.toFront();
    }

    private void triggerHelp()
    {
        new com.views.menuBar.LicenseDialog((javax.swing.JFrame) getTopLevelAncestor()).setVisible( true );
    }

    private void triggerTask()
    {
        // A new worker is built per call because a SwingWorker instance can be executed only once.
        new BackgroundTaskWorker( this ).execute();
    }

    private void initComponents()
    {
        this.updateItem = new javax.swing.JMenuItem();
        this.settingsItem = new javax.swing.JMenuItem();
        this.settingsMenuItem = new javax.swing.JMenuItem();
        this.taskItem = new javax.swing.JMenuItem();
        this.helpItem = new javax.swing.JMenuItem();
        // The menu header itself gets the hand cursor and insets of 0 top, 4 left, 0 bottom and 6
        // right.
        setCursor( java.awt.Cursor.getPredefinedCursor( java.awt.Cursor.HAND_CURSOR ) );
        setMargin( new java.awt.Insets( 0, 4, 0, 6 ) );
        this.updateItem.setCursor( java.awt.Cursor.getPredefinedCursor( java.awt.Cursor.HAND_CURSOR ) );
        // Each icon path is decoded, then resolved with getClass().getResource, which returns null
        // when no such resource is on the class path.
        this.updateItem.setIcon( new javax.swing.ImageIcon( getClass().getResource( StringLookup.StringDecoder.decode( 21831 ) ) ) );
        // F1 with no modifier key becomes this item's accelerator, so it can fire without opening
        // the menu once the menu is in a menu bar.
        this.updateItem.setAccelerator( javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_F1, 0 ) );
        this.updateItem.setMargin( new java.awt.Insets( 4, 2, 4, 2 ) );
        add( this.updateItem );
        // Separators split the items into three groups: this first item, the next three, and the
        // last one.
        addSeparator();
        this.settingsItem.setCursor( java.awt.Cursor.getPredefinedCursor( java.awt.Cursor.HAND_CURSOR ) );
        this.settingsItem.setIcon( new javax.swing.ImageIcon( getClass().getResource( StringLookup.StringDecoder.decode( 21848 ) ) ) );
        this.settingsItem.setMargin( new java.awt.Insets( 4, 2, 4, 2 ) );
        this.settingsItem.addActionListener( new BackgroundRunListener( this ) );
        add( this.settingsItem );
        this.settingsMenuItem.setCursor( java.awt.Cursor.getPredefinedCursor( java.awt.Cursor.HAND_CURSOR ) );
        // Unlike the other four items, this one is given no icon.
        this.settingsMenuItem.setMargin( new java.awt.Insets( 4, 2, 4, 2 ) );
        this.settingsMenuItem.addActionListener( new HelpMenuSettingsListener( this ) );
        add( this.settingsMenuItem );
        this.taskItem.setCursor( java.awt.Cursor.getPredefinedCursor( java.awt.Cursor.HAND_CURSOR ) );
        this.taskItem.setIcon( new javax.swing.ImageIcon( getClass().getResource( StringLookup.StringDecoder.decode( 21864 ) ) ) );
        this.taskItem.setMargin( new java.awt.Insets( 4, 2, 4, 2 ) );
        this.taskItem.addActionListener( new BackgroundCancelListener( this ) );
        add( this.taskItem );
        addSeparator();
        this.helpItem.setCursor( java.awt.Cursor.getPredefinedCursor( java.awt.Cursor.HAND_CURSOR ) );
        this.helpItem.setIcon( new javax.swing.ImageIcon( getClass().getResource( StringLookup.StringDecoder.decode( 12042 ) ) ) );
        this.helpItem.setMargin( new java.awt.Insets( 4, 2, 4, 2 ) );
        this.helpItem.addActionListener( new HelpMenuHelpListener( this ) );
        add( this.helpItem );
        // Labels are applied last because applyBundleTexts writes to all five item fields, which
        // must already exist.
        applyBundleTexts();
    }

    private void applyBundleTexts()
    {
        // A key absent from the bundle makes getString throw MissingResourceException, so the menu
        // cannot be built.
        java.util.ResourceBundle bundle = com.views.GlobalState.getBundle();
        setText( bundle.getString( StringLookup.StringDecoder.decode( 21883 ) ) );
        // The mnemonic is the first character of its bundle string, so that string must not be
        // empty, or charAt(0) throws.
        setMnemonic( bundle.getString( StringLookup.StringDecoder.decode( 21892 ) ).charAt( 0 ) );
        this.updateItem.setText( bundle.getString( StringLookup.StringDecoder.decode( 21905 ) ) );
        this.settingsItem.setText( bundle.getString( StringLookup.StringDecoder.decode( 21926 ) ) );
        this.settingsMenuItem.setText( bundle.getString( StringLookup.StringDecoder.decode( 21936 ) ) );
        this.taskItem.setText( bundle.getString( StringLookup.StringDecoder.decode( 21959 ) ) );
        this.helpItem.setText( bundle.getString( StringLookup.StringDecoder.decode( 21981 ) ) );
    }

    // Accessors used by the menu's listeners and worker.
    static final void invokeCheckForUpdates( HelpMenu menu )
    {
        menu.triggerCheckForUpdates();
    }

    static final void invokeUpdateCheck( HelpMenu menu )
    {
        menu.triggerUpdateCheck();
    }

    static final void invokeShowSettingsDialog( HelpMenu menu )
    {
        menu.showSettingsDialog();
    }

    static final void invokeTask( HelpMenu menu )
    {
        menu.triggerTask();
    }

    static final void invokeHelp( HelpMenu menu )
    {
        menu.triggerHelp();
    }

    /**
     * Hands the F1 item to other classes in the package, which cannot reach the private field
     * directly.
     */
    static final javax.swing.JMenuItem getUpdateItem( HelpMenu menu )
    {
        return menu.updateItem;
    }

    /**
     * Held for triggerUpdateCheck, which passes it to MainFrame.checkForUpdates.
     */
    final MainFrame mainFrame;
    private javax.swing.JMenuItem updateItem;
    private javax.swing.JMenuItem settingsItem;
    private javax.swing.JMenuItem settingsMenuItem;
    private javax.swing.JMenuItem taskItem;
    private javax.swing.JMenuItem helpItem;
}
