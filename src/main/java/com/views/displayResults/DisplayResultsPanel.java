/*
 * Shows the statistics of the indexing run and lets the user pick up to three outputs of the
 * index, each with a check box, a path field and a Browse button. Changes to the boxes and path
 * fields are written back to GlobalState and mark the project as needing saving, except while
 * showValues itself fills the controls. Save disables the window and runs IndexSaveWorker; Back
 * hides this window and shows the step-3 window again. Same-package listener classes are handed
 * this panel and reach its private state through the static accessors at the end.
 */
package com.views.displayResults;

import com.controllers.common.FileDropSupport;
import com.controllers.common.LookAndFeelManager;
import com.controllers.common.MessageDialogs;
import com.controllers.common.ProjectController;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;
import com.views.editResults.EditResultsView;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Logger;

import pdf.index.IndexPdfWriter;
import strings.StringDecoder;

/**
 * Step 4: the statistics of the indexing run and the outputs of the index (append it to a PDF, write a new PDF,
 * write a text file), with their paths (typed, browsed or dropped); Save runs IndexSaveWorker, Back returns to the
 * results (step 3).
 */
public class DisplayResultsPanel extends JFrame {

    static Logger log = Logger.getLogger(DisplayResultsPanel.class);
    static ResourceBundle bundle = GlobalState.getBundle();

    private final EditResultsView resultsView;
    /**
     * Used here only to store the maximize state in resized.
     */
    private final LookAndFeelManager themeController = new LookAndFeelManager();
    /**
     * Program and project actions go through it: exit, the need-saving check, the recent-projects
     * menu, help and the licence label.
     */
    private final ProjectController projectController = new ProjectController();
    /**
     * Read once per panel from the bundle. It serves as the window title, the heading, the title
     * of validatePaths' error box and the text passed to checkIfProjectNeedSaving.
     */
    private final String saveOptions = bundle.getString(StringDecoder.decode(-4211));
    /**
     * Held for other classes through getIndexWriter and setIndexWriter; this class never reads it
     * itself.
     */
    private IndexPdfWriter indexWriter;
    /**
     * True only while showValues fills the controls, so the listeners this sets off neither write
     * back to GlobalState nor mark the project as changed.
     */
    private boolean showingValues = false;
    /**
     * The panel's own output paths, separate from the path fields and from GlobalState. This class
     * changes them only through the static setters; validatePaths and DisplayFilterController read
     * them.
     */
    private String appendPdfPath = "", newPdfPath = "", newTextPath = "", filePath = "";
    /**
     * Start folders for the text-file, append-PDF and new-PDF Browse dialogs; an empty one lets
     * JFileChooser open in its default folder.
     */
    private String folderPath = "", appendFolder = "", newFolder = "";

    private ProjectFileMenu projectFileMenu;
    private ThemesMenu themesMenu;
    private HelpMenu helpMenu;
    private JLabel titleLabel;
    private JPanel statisticsPanel;
    private JLabel[] statisticsValues;
    private JCheckBox appendCheckBox;
    private JTextField appendPdfField;
    private JButton appendBrowseButton;
    private JCheckBox newPdfCheckBox;
    private JTextField newPdfField;
    private JButton newPdfBrowseButton;
    private JCheckBox newTextCheckBox;
    private JTextField newTextField;
    private JButton textBrowseButton;
    private JButton clearButton;
    private JButton refreshButton;
    private JButton newProjectButton;
    private JLabel licensedLabel;
    private JLabel autoSaveLabel;
    private JButton backButton;
    private JButton saveButton;

    /** @param resultsView the step-3 window, shown again by Back */
    public DisplayResultsPanel(EditResultsView resultsView) {
        this.resultsView = resultsView;
        initComponents();
    }

    private void initComponents() {
        projectFileMenu = new ProjectFileMenu(this);
        themesMenu = new ThemesMenu(this);
        helpMenu = new HelpMenu(this);
        titleLabel = new JLabel();
        statisticsPanel = new JPanel();
        // One value label per statistic, filled by showStatistics in the order of the statistics
        // array below.
        statisticsValues = new JLabel[6];
        appendCheckBox = new JCheckBox();
        appendPdfField = new JTextField();
        appendBrowseButton = new JButton();
        newPdfCheckBox = new JCheckBox();
        newPdfField = new JTextField();
        newPdfBrowseButton = new JButton();
        newTextCheckBox = new JCheckBox();
        newTextField = new JTextField();
        textBrowseButton = new JButton();
        clearButton = new JButton();
        refreshButton = new JButton();
        newProjectButton = new JButton();
        licensedLabel = new JLabel();
        autoSaveLabel = new JLabel();
        backButton = new JButton();
        saveButton = new JButton();
        CellConstraints cc = new CellConstraints();

        // Closing does nothing by itself and is left to the window listener; thisWindowClosing
        // exits the whole program through the project controller, not just this frame.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new MainWindowListener(this));
        addComponentListener(new MainComponentListener(this));
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(projectFileMenu);
        menuBar.add(themesMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);

        // Column 2 holds labels and boxes, column 4 the fields (at least 200dlu, growing), column
        // 6 the Browse buttons. Rows: title 2, statistics 4, outputs 6, 8 and 10, tools 12, bottom
        // bar 14.
        getContentPane().setLayout(new FormLayout("6dlu, pref, 4dlu, 200dlu:grow, 4dlu, pref, 6dlu",
                "6dlu, pref, 6dlu, pref, 8dlu, pref, 3dlu, pref, 3dlu, pref, 6dlu, pref, 8dlu, pref, 6dlu"));
        titleLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, 22));
        getContentPane().add(titleLabel, cc.xyw(2, 2, 5));

        statisticsPanel.setLayout(new FormLayout("pref, 6dlu, pref, 16dlu, pref, 6dlu, pref", "pref, 3dlu, pref, 3dlu, pref"));
        String[] statistics = {"pagesIndexed", "pagesFailed", "timeTaken", "wordsFound", "wordsNotFound", "success"};
        for (int i = 0; i < statistics.length; i++) {
            statisticsValues[i] = new JLabel();
            statisticsValues[i].setFont(new Font(Font.DIALOG, Font.BOLD, 13));
            // Two columns of three: entry i goes to column group i / 3 and row i % 3. For i = 4
            // ("wordsNotFound"), the label lands in column 5 and the value in column 7, both in
            // row 3.
            statisticsPanel.add(new JLabel(bundle.getString("displayResults." + statistics[i])), cc.xy(1 + 4 * (i / 3), 1 + 2 * (i % 3)));
            statisticsPanel.add(statisticsValues[i], cc.xy(3 + 4 * (i / 3), 1 + 2 * (i % 3)));
        }
        // The statistics area also accepts dropped files.
        new FileDropSupport(statisticsPanel, new FileDropHandler(this, this));
        getContentPane().add(statisticsPanel, cc.xyw(2, 4, 5));

        JCheckBox[] boxes = {appendCheckBox, newPdfCheckBox, newTextCheckBox};
        JTextField[] fields = {appendPdfField, newPdfField, newTextField};
        JButton[] browseButtons = {appendBrowseButton, newPdfBrowseButton, textBrowseButton};
        appendCheckBox.addItemListener(new MainItemListener(this));
        newPdfCheckBox.addItemListener(new OptionItemListener(this));
        newTextCheckBox.addItemListener(new SecondOptionItemListener(this));
        appendPdfField.addCaretListener(new CaretPositionListener(this));
        newPdfField.addCaretListener(new ResultsCaretListener(this));
        newTextField.addCaretListener(new CaretUpdateListener(this));
        appendPdfField.addFocusListener(new ResultsFocusAdapter(this));
        newPdfField.addFocusListener(new ResultsFocusListener(this));
        newTextField.addFocusListener(new SearchFocusListener(this));
        new FileDropSupport(appendPdfField, new ProjectFileDropListener(this, this));
        new FileDropSupport(newPdfField, new ProjectNewFileDropListener(this, this));
        appendBrowseButton.addActionListener(new MainActionListenerL(this));
        newPdfBrowseButton.addActionListener(new MainActionListenerP(this));
        textBrowseButton.addActionListener(new ResultsExportListener(this));
        // Output row i sits in layout row 6 + 2 * i, that is rows 6, 8 and 10, with the 3dlu gaps
        // between them.
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            fields[i].addMouseListener(new MainMouseReleaseListenerN(this));
            browseButtons[i].setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            getContentPane().add(boxes[i], cc.xy(2, 6 + 2 * i));
            getContentPane().add(fields[i], cc.xy(4, 6 + 2 * i));
            getContentPane().add(browseButtons[i], cc.xy(6, 6 + 2 * i));
        }

        JPanel toolsPanel = new JPanel();
        clearButton.addActionListener(new MainActionListenerO(this));
        toolsPanel.add(clearButton);
        refreshButton.addActionListener(new ResultsRefreshListener(this));
        toolsPanel.add(refreshButton);
        newProjectButton.addActionListener(new MainActionListenerX(this));
        toolsPanel.add(newProjectButton);
        getContentPane().add(toolsPanel, cc.xyw(2, 12, 5));

        JPanel bottomPanel = new JPanel();
        licensedLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        licensedLabel.addMouseListener(new MainMouseReleaseListenerQ(this));
        bottomPanel.add(licensedLabel);
        autoSaveLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        autoSaveLabel.addMouseListener(new MainMouseReleaseListenerM(this));
        bottomPanel.add(autoSaveLabel);
        backButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        backButton.addActionListener(new ResultsDisplayListener(this));
        bottomPanel.add(backButton);
        saveButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        saveButton.addActionListener(new MainActionListenerS(this));
        bottomPanel.add(saveButton);
        getContentPane().add(bottomPanel, cc.xyw(2, 14, 5));

        setTitle(saveOptions);
        titleLabel.setText(saveOptions);
        appendCheckBox.setText(bundle.getString("displayResults.appendPdf"));
        newPdfCheckBox.setText(bundle.getString("displayResults.newPdf"));
        newTextCheckBox.setText(bundle.getString("displayResults.newText"));
        for (JButton button : browseButtons) {
            button.setText(bundle.getString("displayResults.browse"));
        }
        clearButton.setText(bundle.getString("displayResults.clear"));
        refreshButton.setText(bundle.getString("displayResults.refresh"));
        newProjectButton.setText(bundle.getString("displayResults.newProject"));
        backButton.setText(bundle.getString("displayResults.back"));
        saveButton.setText(bundle.getString("displayResults.save"));
        // JavaHelp is set up together with the Help menu's check-updates item.
        projectController.initJavaHelp(this, HelpMenu.getCheckUpdatesItem(helpMenu));
        pack();
        // Null centres the window on the screen.
        setLocationRelativeTo(null);
    }

    /**
     * Only these three controls get tool tips. opened adds them when the tool-tip setting is on,
     * and removeToolTips clears them again with null.
     */
    public final void addToolTips() {
        saveButton.setToolTipText(bundle.getString("displayResults.save.tip"));
        backButton.setToolTipText(bundle.getString("displayResults.back.tip"));
        appendPdfField.setToolTipText(bundle.getString("displayResults.drop.tip"));
    }

    public final void removeToolTips() {
        saveButton.setToolTipText(null);
        backButton.setToolTipText(null);
        appendPdfField.setToolTipText(null);
    }

    public final void thisWindowClosing() {
        projectController.exitProgram(this);
    }

    /** The append-to-PDF field, focused again when the chosen PDF is not valid. */
    public final JTextField getDestinationFileTextField1() {
        return appendPdfField;
    }

    /** Shows the outputs and statistics held in GlobalState (a new run or a loaded project). */
    private void showValues() {
        // The flag stays up until all six setters have run, because each setText and setSelected
        // can fire the item and caret listeners. Since outputChanged skipped its work,
        // enableOutputs is then called directly.
        showingValues = true;
        appendPdfField.setText(GlobalState.getAppendPDFPath());
        newPdfField.setText(GlobalState.getNewPDFPath());
        newTextField.setText(GlobalState.getNewTextPath());
        appendCheckBox.setSelected(GlobalState.isEnabledAppendPDFPath());
        newPdfCheckBox.setSelected(GlobalState.isEnabledNewPDFPath());
        newTextCheckBox.setSelected(GlobalState.isEnabledNewTextPath());
        showingValues = false;
        enableOutputs();
        showStatistics();
    }

    private void showStatistics() {
        Object[] values = {GlobalState.getNumberOfPagesIndexed(), GlobalState.getNumberOfPagesIndexFailed(),
                GlobalState.getIndexingTimeTaken(), GlobalState.getWordsIndexedCount(),
                GlobalState.getWordsNotFoundCount(), GlobalState.getProcessSuccessPercentageValue()};
        for (int i = 0; i < values.length; i++) {
            // Values go into the labels in this array's order, which matches the statistics array
            // in initComponents.
            statisticsValues[i].setText(String.valueOf(values[i]));
        }
    }

    /** Each path field and its Browse button follow their output check box; Save needs at least one output. */
    private void enableOutputs() {
        JCheckBox[] boxes = {appendCheckBox, newPdfCheckBox, newTextCheckBox};
        JTextField[] fields = {appendPdfField, newPdfField, newTextField};
        JButton[] browseButtons = {appendBrowseButton, newPdfBrowseButton, textBrowseButton};
        for (int i = 0; i < boxes.length; i++) {
            // A field and its Browse button are usable only while their box is ticked. With only
            // the text box ticked, for example, Save stays enabled and both PDF rows are greyed
            // out.
            fields[i].setEnabled(boxes[i].isSelected());
            browseButtons[i].setEnabled(boxes[i].isSelected());
        }
        saveButton.setEnabled(appendCheckBox.isSelected() || newPdfCheckBox.isSelected() || newTextCheckBox.isSelected());
    }

    /** An output check box changed: GlobalState keeps the choice and the project needs saving. */
    private void outputChanged() {
        if (showingValues) {
            return;
        }
        // All three choices are written each time, whichever box changed; the rows are then
        // enabled to match before the project is marked as needing saving.
        GlobalState.setEnabledAppendPDFPath(appendCheckBox.isSelected());
        GlobalState.setEnabledNewPDFPath(newPdfCheckBox.isSelected());
        GlobalState.setEnabledNewTextPath(newTextCheckBox.isSelected());
        enableOutputs();
        projectController.projectNeedSaving(this);
    }

    /** A path was typed, browsed or dropped: GlobalState keeps it and the project needs saving. */
    private void pathsChanged() {
        // The text is compared with GlobalState first, so caret moves that leave the text
        // unchanged, such as a click in a field, do not mark the project as changed. When any
        // field differs, all three are written.
        boolean changed = !showingValues && (!appendPdfField.getText().equals(GlobalState.getAppendPDFPath())
                || !newPdfField.getText().equals(GlobalState.getNewPDFPath())
                || !newTextField.getText().equals(GlobalState.getNewTextPath()));
        if (changed) {
            GlobalState.setAppendPDFPath(appendPdfField.getText());
            GlobalState.setNewPDFPath(newPdfField.getText());
            GlobalState.setNewTextPath(newTextField.getText());
            projectController.projectNeedSaving(this);
        }
    }

    /**
     * Chooses a file for a path field.
     *
     * @return the folder of the chosen file, or the given folder when nothing was chosen
     */
    private String browse(JTextField field, String folder, String extension, boolean existing) {
        // An empty start folder is passed as null, which makes JFileChooser open in its default
        // folder.
        JFileChooser chooser = new JFileChooser(folder.isEmpty() ? null : new File(folder));
        chooser.setFileFilter(new FileNameExtensionFilter("*." + extension, extension));
        // An open dialog when the file must already exist (the append PDF), a save dialog when it
        // may be new.
        int choice = existing ? chooser.showOpenDialog(this) : chooser.showSaveDialog(this);
        if (choice != JFileChooser.APPROVE_OPTION) {
            return folder;
        }
        String path = chooser.getSelectedFile().getAbsolutePath();
        // The extension is added only when missing, compared without case: "/out/Index.PDF" is
        // kept as it is, while "/out/index" becomes "/out/index.pdf".
        field.setText(path.toLowerCase().endsWith("." + extension) ? path : path + "." + extension);
        // The parent folder is returned so the caller can keep it as the start folder of its next
        // Browse.
        return chooser.getSelectedFile().getParent();
    }

    /** Every chosen output needs a path; an appended PDF must exist. */
    private boolean validatePaths() {
        String message = null;
        // isFile is false both for a missing path and for a folder, so either is refused. This
        // check wins when several outputs fail, and only one message is shown.
        if (appendCheckBox.isSelected() && !new File(appendPdfPath).isFile()) {
            message = bundle.getString("displayResults.appendMissing");
        } else if ((newPdfCheckBox.isSelected() && newPdfPath.trim().isEmpty())
                || (newTextCheckBox.isSelected() && newTextPath.trim().isEmpty())) {
            // A ticked new output needs only a non-blank path; whether its folder exists is not
            // checked here.
            message = bundle.getString("displayResults.pathMissing");
        }
        if (message != null) {
            MessageDialogs.showMessageDialogAndBeep(this, null, message, saveOptions, JOptionPane.ERROR_MESSAGE);
        }
        return message == null;
    }

    private void save() {
        // The whole frame is disabled so no second save can start while the worker runs; done runs
        // on the event thread and enables it again.
        setEnabled(false);
        new IndexSaveWorker(this, this) {
            @Override
            protected void done() { // also after a refused path, where the worker returns early
                // The qualified this is needed because, inside the anonymous worker, plain this is
                // the worker.
                DisplayResultsPanel.this.setEnabled(true);
            }
        }.execute();
    }

    private void backToResults() {
        // The frame is only hidden, not disposed, so its controls keep their state.
        setVisible(false);
        resultsView.setVisible(true);
        resultsView.toFront();
    }

    private void activated() {
        // Runs on every activation. GlobalState is pointed at this frame and its auto-save label,
        // the need-saving check runs again, and the recent-projects menu is rebuilt after changes
        // made in other windows.
        GlobalState.setCurrentFrame(this);
        GlobalState.setAutoSaveNotificationsLabel(autoSaveLabel);
        projectController.checkIfProjectNeedSaving(this, saveOptions);
        projectController.fillRecentProjectsMenu(this, ProjectFileMenu.getRecentMenu(projectFileMenu));
    }

    private void opened() {
        projectController.setLicenseLabelValue(licensedLabel, null);
        if (GlobalState.isShowToolTips()) {
            addToolTips();
        }
        saveButton.requestFocusInWindow();
    }

    private void resized() {
        // Only a full maximize counts. The state is stored only when it differs from GlobalState,
        // so ordinary resizes write nothing.
        boolean maximized = getExtendedState() == MAXIMIZED_BOTH;
        if (maximized != GlobalState.isOpenProgramMaximized()) {
            GlobalState.setOpenProgramMaximized(maximized);
            themeController.saveProgramMaximizeState(maximized);
        }
    }

    /**
     * These static accessors and hooks give same-package classes, such as the listeners and the
     * worker built in initComponents and save, access to private members.
     */
    static final ProjectFileMenu getProjectFileMenu(DisplayResultsPanel panel) {
        return panel.projectFileMenu;
    }

    static final EditResultsView resultsController(DisplayResultsPanel panel) {
        return panel.resultsView;
    }

    static final LookAndFeelManager themeController(DisplayResultsPanel panel) {
        return panel.themeController;
    }

    static final ProjectController getProjectController(DisplayResultsPanel panel) {
        return panel.projectController;
    }

    /**
     * Null until setIndexWriter has been called.
     */
    static final IndexPdfWriter getIndexWriter(DisplayResultsPanel panel) {
        return panel.indexWriter;
    }

    static final void setIndexWriter(DisplayResultsPanel panel, IndexPdfWriter indexWriter) {
        panel.indexWriter = indexWriter;
    }

    static final JButton getSaveButton(DisplayResultsPanel panel) {
        return panel.saveButton;
    }

    static final JCheckBox getAppendCheckBox(DisplayResultsPanel panel) {
        return panel.appendCheckBox;
    }

    static final JCheckBox getNewPdfCheckBox(DisplayResultsPanel panel) {
        return panel.newPdfCheckBox;
    }

    static final JCheckBox getNewTextCheckBox(DisplayResultsPanel panel) {
        return panel.newTextCheckBox;
    }

    static final JTextField getAppendPdfField(DisplayResultsPanel panel) {
        return panel.appendPdfField;
    }

    static final JTextField getNewPdfField(DisplayResultsPanel panel) {
        return panel.newPdfField;
    }

    static final JTextField getNewTextField(DisplayResultsPanel panel) {
        return panel.newTextField;
    }

    /** The field a PDF dropped on the statistics goes to: the append-to-PDF field. */
    static final JTextField getDropParent(DisplayResultsPanel panel) {
        return panel.appendPdfField;
    }

    static final JComponent getFocusTarget(DisplayResultsPanel panel) {
        return panel.saveButton;
    }

    /** The plain window title, which the project title bar and saving build on. */
    static final String getSaveOptions(DisplayResultsPanel panel) {
        return panel.saveOptions;
    }

    static final String getAppendPdfPath(DisplayResultsPanel panel) {
        return panel.appendPdfPath;
    }

    static final void setAppendPdfPath(DisplayResultsPanel panel, String path) {
        panel.appendPdfPath = path;
    }

    static final String getNewPdfPath(DisplayResultsPanel panel) {
        return panel.newPdfPath;
    }

    static final void setNewPdfPath(DisplayResultsPanel panel, String path) {
        panel.newPdfPath = path;
    }

    static final String getNewTextPath(DisplayResultsPanel panel) {
        return panel.newTextPath;
    }

    static final void setNewTextPath(DisplayResultsPanel panel, String path) {
        panel.newTextPath = path;
    }

    static final String getFilePath(DisplayResultsPanel panel) {
        return panel.filePath;
    }

    static final void setFilePath(DisplayResultsPanel panel, String path) {
        panel.filePath = path;
    }

    /**
     * These three setters preset the start folders used by exportResults, onBrowseAction and
     * onOpenAction.
     */
    static final void setFolderPath(DisplayResultsPanel panel, String path) {
        panel.folderPath = path;
    }

    static final void setAppendFolder(DisplayResultsPanel panel, String path) {
        panel.appendFolder = path;
    }

    static final void setNewFolder(DisplayResultsPanel panel, String path) {
        panel.newFolder = path;
    }

    /**
     * On false, validatePaths has already shown its own error box.
     */
    static final boolean validateInput(DisplayResultsPanel panel) {
        return panel.validatePaths();
    }

    /** Help item 21926 and a click on the licence label: activation while in trial, else the licence dialog. */
    static final void updateStatus(DisplayResultsPanel panel) {
        panel.projectController.showLicence(panel, panel.licensedLabel, null);
    }

    /**
     * A save dialog, so a new text file may be chosen; the returned folder becomes the start
     * folder next time.
     */
    static final void exportResults(DisplayResultsPanel panel) {
        panel.folderPath = panel.browse(panel.newTextField, panel.folderPath, "txt", false);
    }

    /**
     * Re-reads only the statistics; paths and boxes stay as they are.
     */
    static final void refreshResults(DisplayResultsPanel panel) {
        panel.showStatistics();
    }

    static final void showResults(DisplayResultsPanel panel) {
        panel.backToResults();
    }

    /**
     * An open dialog for the append PDF, which must already exist.
     */
    static final void onBrowseAction(DisplayResultsPanel panel) {
        panel.appendFolder = panel.browse(panel.appendPdfField, panel.appendFolder, "pdf", true);
    }

    /**
     * Only the field texts are cleared; the check boxes and the panel's stored paths stay as they
     * were.
     */
    static final void onClearAction(DisplayResultsPanel panel) {
        panel.appendPdfField.setText("");
        panel.newTextField.setText("");
        panel.newPdfField.setText("");
    }

    static final void onOpenAction(DisplayResultsPanel panel) {
        panel.newFolder = panel.browse(panel.newPdfField, panel.newFolder, "pdf", false);
    }

    static final void onIndexAction(DisplayResultsPanel panel) {
        panel.save();
    }

    /**
     * Goes through the file menu's new-project action.
     */
    static final void onStartAction(DisplayResultsPanel panel) {
        ProjectFileMenu.triggerNewProject(panel.projectFileMenu);
    }

    /**
     * These three caret hooks all lead to pathsChanged, which compares all three fields, so it
     * does not matter which field fired.
     */
    static final void onCaretMoved(DisplayResultsPanel panel) {
        panel.pathsChanged();
    }

    static final void onCaretUpdate(DisplayResultsPanel panel) {
        panel.pathsChanged();
    }

    static final void onCaretUpdated(DisplayResultsPanel panel) {
        panel.pathsChanged();
    }

    /**
     * Selecting all on focus lets typing replace the whole path.
     */
    static final void onFocusGained(DisplayResultsPanel panel) {
        panel.appendPdfField.selectAll();
    }

    static final void onResultsFocus(DisplayResultsPanel panel) {
        panel.newPdfField.selectAll();
    }

    static final void onSearchFocus(DisplayResultsPanel panel) {
        panel.newTextField.selectAll();
    }

    static final void onResized(DisplayResultsPanel panel) {
        panel.resized();
    }

    /**
     * Each time the frame is shown, the controls are refilled from GlobalState, dropping any state
     * not written there.
     */
    static final void onShown(DisplayResultsPanel panel) {
        panel.showValues();
    }

    static final void onWindowActivated(DisplayResultsPanel panel) {
        panel.activated();
    }

    static final void onWindowOpened(DisplayResultsPanel panel) {
        panel.opened();
    }

    /**
     * The event itself is ignored: any box change rewrites all three choices.
     */
    static final void handleItemChanged(DisplayResultsPanel panel, ItemEvent e) {
        panel.outputChanged();
    }

    static final void onOptionItemChanged(DisplayResultsPanel panel, ItemEvent e) {
        panel.outputChanged();
    }

    static final void onSecondOptionItemChanged(DisplayResultsPanel panel, ItemEvent e) {
        panel.outputChanged();
    }

    /** A click on the auto-save notice dismisses it. */
    static final void handleToolbarRelease(DisplayResultsPanel panel, MouseEvent e) {
        // Only the left button clears the notice's icon and tool tip; the label itself stays in
        // place.
        if (SwingUtilities.isLeftMouseButton(e)) {
            panel.autoSaveLabel.setIcon(null);
            panel.autoSaveLabel.setToolTipText(null);
        }
    }

    /** A double click on an enabled path field opens its Browse dialog. */
    static final void handleEditorRelease(DisplayResultsPanel panel, MouseEvent e) {
        // Disabled fields, whose box is unticked, ignore double clicks. Any component other than
        // the two PDF fields is taken to be the text field.
        if (e.getClickCount() == 2 && e.getComponent().isEnabled()) {
            if (e.getComponent() == panel.appendPdfField) {
                onBrowseAction(panel);
            } else if (e.getComponent() == panel.newPdfField) {
                onOpenAction(panel);
            } else {
                exportResults(panel);
            }
        }
    }
}
