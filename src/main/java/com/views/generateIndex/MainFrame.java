/*
 * Builds and drives the step-2 window: a menu bar, a toolbar, the IndexPanel and a footer row with
 * licence, auto-save and hint labels beside the Back and Generate buttons, all placed in a
 * JGoodies FormLayout. Listener objects are built with the frame itself. The package-private
 * static methods that take a MainFrame either forward to private instance methods or return
 * private fields, so other classes in the package reach the frame only through them. Back,
 * Generate and exit each commit the IndexPanel selection first, so the chosen words are stored
 * before the window is left. Activation registers this frame and its auto-save label in
 * GlobalState, and resizing keeps GlobalState's maximized flag in step with the window.
 */
package com.views.generateIndex;

import com.controllers.common.LookAndFeelManager;
import com.controllers.common.ProjectController;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;
import com.views.generatingIndexProgress.GeneratingIndexDialog;
import com.views.selectPDF.PdfSelectionFrame;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import strings.StringDecoder;

/**
 * Step 2: the word selection (IndexPanel) and the Generate action, which indexes the PDF in GeneratingIndexDialog
 * and goes on to the results (step 3); Back returns to the PDF selection (step 1).
 */
public class MainFrame extends JFrame {

    /**
     * Static, so the bundle is read from GlobalState once, when the class is initialised, and is
     * shared by every instance.
     */
    static ResourceBundle bundle = GlobalState.getBundle();

    /**
     * The step-1 window passed in by the caller; Back shows it again instead of creating a new
     * one.
     */
    private final PdfSelectionFrame selectionFrame;
    /**
     * One controller per frame; generate() passes it to GeneratingIndexDialog, so the run and the
     * results window work on the same controller.
     */
    private final ProjectController projectController = new ProjectController();
    private final LookAndFeelManager themeManager = new LookAndFeelManager();
    /**
     * Resolved once and used as the frame title and the heading text, passed to
     * checkIfProjectNeedSaving on every activation, and returned by getRecentMenu.
     */
    private final String windowTitle = bundle.getString(StringDecoder.decode(31606));
    /**
     * The theme in force when this frame last styled itself; checkThemeIsChanged compares it with
     * GlobalState to decide whether the component tree must be restyled.
     */
    private String appliedTheme = GlobalState.getProgramTheme();

    private FileMenu fileMenu;
    private ThemesMenu themesMenu;
    private HelpMenu helpMenu;
    private JLabel titleLabel;
    private JLabel descriptionLabel;
    private JToolBar toolBar;
    private JButton newButton;
    private JButton openButton;
    private JButton saveButton;
    private JButton settingsButton;
    private JButton helpButton;
    private JButton exitButton;
    private IndexPanel indexPanel;
    private JLabel licensedLabel;
    private JLabel autoSaveLabel;
    private JLabel hintLabel;
    private JButton backButton;
    private JButton generateButton;

    public MainFrame(PdfSelectionFrame selectionFrame) {
        this.selectionFrame = selectionFrame;
        initComponents();
    }

    private void initComponents() {
        fileMenu = new FileMenu(this);
        themesMenu = new ThemesMenu(this);
        helpMenu = new HelpMenu(this);
        titleLabel = new JLabel();
        descriptionLabel = new JLabel();
        toolBar = new JToolBar();
        newButton = new JButton();
        openButton = new JButton();
        saveButton = new JButton();
        settingsButton = new JButton();
        helpButton = new JButton();
        exitButton = new JButton();
        indexPanel = new IndexPanel(this);
        licensedLabel = new JLabel();
        autoSaveLabel = new JLabel();
        hintLabel = new JLabel();
        backButton = new JButton();
        generateButton = new JButton();
        CellConstraints cc = new CellConstraints();

        // With DO_NOTHING_ON_CLOSE, Swing does not hide the frame on its own, so a close request
        // reaches the window listeners and ends in exitProgram, which commits the selection and
        // leaves the decision to the controller.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new MainWindowAdapter(indexPanel));
        addWindowListener(new FrameWindowAdapter(this));
        addComponentListener(new FrameResizeAdapter(this));

        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        menuBar.add(themesMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);

        // Footer row 10 uses columns 2, 4, 6, 8 and 10 for the licence label, the auto-save label,
        // the hint (the only growing column), Back and Generate. Row 8 is fill:pref:grow, so extra
        // window height goes to the IndexPanel.
        getContentPane().setLayout(new FormLayout("6dlu, pref, 6dlu, pref, 6dlu, pref:grow, 6dlu, pref, 4dlu, pref, 6dlu",
                "6dlu, pref, 2dlu, pref, 4dlu, pref, 4dlu, fill:pref:grow, 4dlu, pref, 6dlu"));

        titleLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, 22));
        // xyw(2, 2, 9) spans columns 2 to 10, which is every content column between the two outer
        // 6dlu margins; the description, toolbar and IndexPanel use the same span.
        getContentPane().add(titleLabel, cc.xyw(2, 2, 9));
        descriptionLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, 13));
        getContentPane().add(descriptionLabel, cc.xyw(2, 4, 9));

        toolBar.setFloatable(false);
        // The two arrays are paired by index, so the button at position i gets the listener at
        // position i. Reorder both together, or a button would fire another button's action; the
        // last pair links Exit to MainFrameCloseListener.
        JButton[] tools = {newButton, openButton, saveButton, settingsButton, helpButton, exitButton};
        ActionListener[] actions = {new FrameActionListenerC(this), new FrameActionListenerD(this),
                new FrameActionListenerE(this), new FrameActionListenerF(this), new FrameActionListenerG(this),
                new MainFrameCloseListener(this)};
        for (int i = 0; i < tools.length; i++) {
            tools[i].setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            // A non-focusable toolbar button leaves keyboard focus where it was when clicked.
            tools[i].setFocusable(false);
            tools[i].addActionListener(actions[i]);
            toolBar.add(tools[i]);
        }
        getContentPane().add(toolBar, cc.xyw(2, 6, 9));

        getContentPane().add(indexPanel, cc.xyw(2, 8, 9));

        licensedLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // The licence label takes three listeners: release, motion (sets the licence hint) and
        // exit (clears the hint).
        licensedLabel.addMouseListener(new FrameMouseReleaseAdapter(this));
        licensedLabel.addMouseMotionListener(new FrameMouseMoveAdapterC(this));
        licensedLabel.addMouseListener(new FrameMouseExitAdapterB(this));
        getContentPane().add(licensedLabel, cc.xy(2, 10));
        autoSaveLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        autoSaveLabel.addMouseListener(new FrameMouseReleaseAdapterB(this));
        getContentPane().add(autoSaveLabel, cc.xy(4, 10));
        hintLabel.setFont(new Font(Font.DIALOG, Font.ITALIC, 12));
        getContentPane().add(hintLabel, cc.xy(6, 10));

        // Back and Generate show their hint in hintLabel while the mouse moves over them and clear
        // it on exit, as the licence label does.
        backButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        backButton.addActionListener(new FrameActionListenerA(this));
        backButton.addMouseMotionListener(new FrameMouseMoveAdapter(this));
        backButton.addMouseListener(new FrameMouseExitAdapter(this));
        getContentPane().add(backButton, cc.xy(8, 10));
        generateButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        generateButton.addActionListener(new FrameActionListenerB(this));
        generateButton.addMouseMotionListener(new FrameMouseMoveAdapterB(this));
        generateButton.addMouseListener(new MainFrameMouseExitAdapter(this));
        getContentPane().add(generateButton, cc.xy(10, 10));

        // Texts are set before pack(), so the preferred sizes, and the window size, are based on
        // the real strings.
        setTitle(windowTitle);
        titleLabel.setText(windowTitle);
        descriptionLabel.setText(bundle.getString("mainFrame.description"));
        newButton.setText(bundle.getString("mainFrame.newButton"));
        openButton.setText(bundle.getString("mainFrame.openButton"));
        saveButton.setText(bundle.getString("mainFrame.saveButton"));
        settingsButton.setText(bundle.getString("mainFrame.settingsButton"));
        helpButton.setText(bundle.getString("mainFrame.helpButton"));
        exitButton.setText(bundle.getString("mainFrame.exitButton"));
        backButton.setText(bundle.getString("mainFrame.backButton"));
        generateButton.setText(bundle.getString("mainFrame.generateButton"));
        projectController.initJavaHelp(this, HelpMenu.getUpdateItem(helpMenu));
        // pack() runs before setLocationRelativeTo(null) so that centring on the screen uses the
        // final window size.
        pack();
        setLocationRelativeTo(null);
    }

    /** Applies a theme chosen in another window since this one was last shown. */
    public final void checkThemeIsChanged() {
        // When the names match nothing happens, so calling this each time the window comes back
        // costs only a string comparison.
        if (!GlobalState.getProgramTheme().equals(appliedTheme)) {
            appliedTheme = GlobalState.getProgramTheme();
            // updateComponentTreeUI applies the current look and feel again to every component in
            // this frame, including the menus and the IndexPanel.
            SwingUtilities.updateComponentTreeUI(this);
            ThemesMenu.invokeSelectCurrentTheme(themesMenu);
        }
    }

    public final void checkIsWindowMaximized() {
        // The saved state is read into GlobalState first. The method only maximizes; a saved
        // non-maximized state leaves the current size unchanged.
        themeManager.readProgramMaximizeState();
        if (GlobalState.isOpenProgramMaximized()) {
            setExtendedState(MAXIMIZED_BOTH);
        }
    }

    /**
     * Only Back and Generate get tooltips here; the toolbar buttons have none.
     */
    public final void addToolTips() {
        backButton.setToolTipText(bundle.getString("mainFrame.backHint"));
        generateButton.setToolTipText(bundle.getString("mainFrame.generateHint"));
    }

    public final void removeToolTips() {
        backButton.setToolTipText(null);
        generateButton.setToolTipText(null);
    }

    private void goBack() {
        // The selection is committed before hiding, so step 1 and a later return to this window
        // see the same words.
        indexPanel.commitSelection();
        setVisible(false);
        selectionFrame.setVisible(true);
        // toFront after setVisible brings step 1 above other windows even when it was already
        // showing.
        selectionFrame.toFront();
    }

    /** Indexes the PDF with the selected words; the progress dialog goes on to the results window. */
    private void generate() {
        indexPanel.commitSelection();
        // Global results are reset before the dialog opens. The dialog is application-modal, so
        // setVisible(true) blocks until it is disposed.
        GlobalState.resetSomeGlobalVariables();
        new GeneratingIndexDialog(this, projectController).setVisible(true);
    }

    private void exitProgram() {
        indexPanel.commitSelection();
        projectController.exitProgram(this);
    }

    private void activated() {
        // Runs on each activation, so GlobalState always names the frame last activated and
        // auto-save notices go to this frame's label.
        GlobalState.setCurrentFrame(this);
        GlobalState.setAutoSaveNotificationsLabel(autoSaveLabel);
        projectController.checkIfProjectNeedSaving(this, windowTitle);
        projectController.fillRecentProjectsMenu(this, FileMenu.getRecentMenu(fileMenu));
    }

    private void opened() {
        // The second argument is passed as null on purpose, as in checkForUpdates.
        projectController.setLicenseLabelValue(licensedLabel, null);
        if (GlobalState.isShowToolTips()) {
            addToolTips();
        }
        // Gives the Generate button keyboard focus when the window first opens.
        generateButton.requestFocusInWindow();
    }

    private void resized() {
        // The flag is written only when it changes. For example, maximizing flips false to true
        // and saves once, and later resizes while still maximized save nothing.
        boolean maximized = getExtendedState() == MAXIMIZED_BOTH;
        if (maximized != GlobalState.isOpenProgramMaximized()) {
            GlobalState.setOpenProgramMaximized(maximized);
            themeManager.saveProgramMaximizeState(maximized);
        }
    }

    static final JButton getGenerateButton(MainFrame frame) {
        return frame.generateButton;
    }

    static final ProjectController getProjectManager(MainFrame frame) {
        return frame.projectController;
    }

    static final LookAndFeelManager getThemeManager(MainFrame frame) {
        return frame.themeManager;
    }

    /**
     * Returns the same button as getGenerateButton.
     */
    static final JComponent getFocusTarget(MainFrame frame) {
        return frame.generateButton;
    }

    /** The plain window title, which the project title bar and saving build on. */
    static final String getRecentMenu(MainFrame frame) {
        return frame.windowTitle;
    }

    /**
     * closeCurrentProject, handleClosing and handleCloseRequest all end in exitProgram, so the
     * selection is committed on every way out.
     */
    static final void closeCurrentProject(MainFrame frame) {
        frame.exitProgram();
    }

    /** Help item 21926 and a click on the licence label: activation while in trial, else the licence dialog. */
    static final void checkForUpdates(MainFrame frame) {
        frame.projectController.showLicence(frame, frame.licensedLabel, null);
    }

    static final void handleActionA(MainFrame frame) {
        frame.goBack();
    }

    static final void handleActionB(MainFrame frame) {
        frame.generate();
    }

    static final void handleActionC(MainFrame frame) {
        FileMenu.invokeCreateNewProject(frame.fileMenu);
    }

    static final void handleActionD(MainFrame frame) {
        FileMenu.invokeOpenProject(frame.fileMenu);
    }

    static final void handleActionE(MainFrame frame) {
        FileMenu.invokeSaveProject(frame.fileMenu);
    }

    static final void handleActionF(MainFrame frame) {
        ThemesMenu.invokeToggleToolTips(frame.themesMenu);
    }

    static final void handleActionG(MainFrame frame) {
        // doClick runs the help item's own listeners, so the toolbar Help button and the menu item
        // share one action.
        HelpMenu.getUpdateItem(frame.helpMenu).doClick();
    }

    static final void handleActivated(MainFrame frame) {
        frame.activated();
    }

    static final void handleOpened(MainFrame frame) {
        frame.opened();
    }

    static final void handleClosing(MainFrame frame) {
        frame.exitProgram();
    }

    static final void handleCloseRequest(MainFrame frame) {
        frame.exitProgram();
    }

    static final void handleMouseExit(MainFrame frame) {
        // An empty string clears the hint; handleMouseExitB does the same.
        frame.hintLabel.setText("");
    }

    static final void handleMouseExitB(MainFrame frame) {
        handleMouseExit(frame);
    }

    static final void handleMouseMove(MainFrame frame) {
        frame.hintLabel.setText(bundle.getString("mainFrame.backHint"));
    }

    static final void handleMouseMoveB(MainFrame frame) {
        frame.hintLabel.setText(bundle.getString("mainFrame.generateHint"));
    }

    static final void handleMouseMoveC(MainFrame frame) {
        frame.hintLabel.setText(bundle.getString("mainFrame.licenseHint"));
    }

    /** A click on the auto-save notice dismisses it. */
    static final void handleMouseRelease(MainFrame frame, MouseEvent e) {
        // Only a left click counts. The icon and tooltip are cleared, but the label's text is left
        // as it is.
        if (SwingUtilities.isLeftMouseButton(e)) {
            frame.autoSaveLabel.setIcon(null);
            frame.autoSaveLabel.setToolTipText(null);
        }
    }

    static final void handleResize(MainFrame frame) {
        frame.resized();
    }
}
