/*
 * Builds the step-1 window and keeps GlobalState's PDF fields in step with it. validatePDFSelected
 * runs on worker threads. It loads the typed PDF, asking PasswordDialog only when the empty
 * password does not unlock it, replaces the shared document, resets page numbers and ranges, and
 * queues pdfLoaded and message tasks onto the event thread. showPagesToIndex turns the shared
 * ranges into the slider and spinner values, and runs again whenever the path field regains focus
 * or the pages option changes. The static call, get and set methods let the separate listener,
 * worker and task classes reach this frame's private members.
 */
package com.views.selectPDF;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.font.TextAttribute;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Logger;
import org.apache.pdfbox.exceptions.CryptographyException;
import org.apache.pdfbox.exceptions.WrappedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.BadSecurityHandlerException;
import org.apache.pdfbox.pdmodel.encryption.StandardDecryptionMaterial;

import app.settings.SettingsManager;
import com.controllers.common.FileDropSupport;
import com.controllers.common.LookAndFeelManager;
import com.controllers.common.ProjectController;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;
import com.views.displayResults.DisplayResultsPanel;
import com.views.editResults.EditResultsView;
import com.views.generateIndex.MainFrame;
import pages.ranges.PageRangeCalculator;

import strings.StringDecoder;

/**
 * Step 1: the window where the user chooses the PDF to index (type, Browse or drop), its page numbers
 * (PageSelectDialog) and the pages to index (all, only chosen ranges, or all but chosen ranges: PageRangeDialog),
 * then goes on to step 2 (Next: SelectPdfGenerateWorker, SelectPdfMaximizeTask, MainFrame).
 * It is also the window a loaded project passes through to reopen the step it was saved in (loadProjectNewValues).
 */
public class PdfSelectionFrame extends JFrame {

    static Logger logger = Logger.getLogger(PdfSelectionFrame.class);
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle messages = GlobalState.getBundle();

    /**
     * Handed to listeners and workers through getController and getFileDropHandler; it saves
     * projects, fills the recent-projects menu, shows the licence and exits the program.
     */
    private final ProjectController controller = new ProjectController();
    private final LookAndFeelManager themeController = new LookAndFeelManager();
    /**
     * Not used inside this class; the workers reach it through getRangeChecker.
     */
    private final PageRangeCalculator rangeChecker = new PageRangeCalculator();
    /**
     * Stays null until a caller stores one with setSettings.
     */
    private SettingsManager settings;
    /**
     * The step-2 window. It is set to null whenever a new PDF is loaded or a different file is
     * browsed, so a step 2 built for one PDF is not reused for another.
     */
    private MainFrame mainFrame;
    /**
     * Stays null until a caller stores one with setPageSelectDialog.
     */
    private PageSelectDialog pageSelectDialog;
    /** the window title; ProjectController.getStepNumber recognises step 1 by it */
    private final String title = bundle.getString(StringDecoder.decode(-2366));

    private ProjectMenu projectMenu;
    private SelectPdfOwner optionsMenu;
    private HelpMenu helpMenu;
    private JMenuItem buyMenuItem;
    private JLabel headerLabel;
    private JLabel pdfLabel;
    private JTextField pdfPathField;
    private JButton browseButton;
    private JButton pageNumbersButton;
    private JLabel pagesLabel;
    private JRadioButton pdfRadioButton;
    private JRadioButton includeRadioButton;
    private JRadioButton excludeRadioButton;
    /** the ranges option last clicked: loading a new PDF for it reselects "all pages" before its ranges are chosen */
    private JRadioButton rangesRadioButton;
    private JLabel pagesCountLabel;
    private JSlider pagesSlider;
    private JSpinner pagesSpinner;
    private JLabel licensedLabel;
    private JLabel notificationLabel;
    private JButton helpButton;
    private JButton nextButton;

    /**
     * @param mainWindow true for the window the program starts with: it also starts the project auto-save timer
     */
    public PdfSelectionFrame(boolean mainWindow) {
        // Must run first: the following lines read projectMenu, helpMenu, buyMenuItem,
        // licensedLabel and pdfPathField, which only exist after it.
        initComponents();
        setTitle(title);
        // The menu is filled again in activated each time the window becomes active, so it also
        // picks up projects saved from other windows.
        controller.fillRecentProjectsMenu(this, ProjectMenu.getRecentMenu(projectMenu));
        controller.initJavaHelp(this, HelpMenu.getCheckUpdatesItem(helpMenu));
        controller.setLicenseLabelValue(licensedLabel, buyMenuItem);
        // Drops onto the whole content pane go to the controller; the key into the paths bundle is
        // decoded at run time.
        controller.allowDropFileToJFrame(this, getContentPane(),
                GlobalState.getPathsFile().getString(StringDecoder.decode(15637)));
        // Files dropped onto the path field itself are handled separately, by FileDropListener.
        new FileDropSupport(pdfPathField, new FileDropListener(this));
        if (mainWindow) {
            // Only the window the program starts with starts the auto-save timer, so creating
            // further step-1 windows does not start it again.
            controller.initializeAutoSaveProject();
        }
        // The maximized state comes from GlobalState, which resized keeps up to date.
        if (GlobalState.isOpenProgramMaximized()) {
            setExtendedState(MAXIMIZED_BOTH);
        }
        // activated registers this frame again each time it regains focus.
        GlobalState.setCurrentFrame(this);
    }

    private void initComponents() {
        projectMenu = new ProjectMenu(this);
        optionsMenu = new SelectPdfOwner(this);
        helpMenu = new HelpMenu(this);
        buyMenuItem = new JMenuItem(bundle.getString("selectPdf.buyItem"));
        headerLabel = new JLabel(bundle.getString("selectPdf.header"));
        pdfLabel = new JLabel(bundle.getString("selectPdf.pdfLabel"));
        pdfPathField = new JTextField(40);
        browseButton = new JButton(bundle.getString("selectPdf.browseButton"));
        pageNumbersButton = new JButton(bundle.getString("selectPdf.pageNumbersButton"));
        pagesLabel = new JLabel(bundle.getString("selectPdf.pagesLabel"));
        pdfRadioButton = new JRadioButton(bundle.getString("selectPdf.allPagesRadio"), true);
        includeRadioButton = new JRadioButton(bundle.getString("selectPdf.includePagesRadio"));
        excludeRadioButton = new JRadioButton(bundle.getString("selectPdf.excludePagesRadio"));
        pagesCountLabel = new JLabel(bundle.getString("selectPdf.pagesCountLabel"));
        // Both start empty; showPagesToIndex sets their maximum and value once a PDF is loaded.
        pagesSlider = new JSlider(0, 1, 0);
        pagesSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 0, 1));
        licensedLabel = new JLabel();
        notificationLabel = new JLabel();
        helpButton = new JButton(bundle.getString("selectPdf.helpButton"));
        nextButton = new JButton(bundle.getString("selectPdf.nextButton"));

        // Swing does not close the frame by itself; onWindowClosing hands closing to
        // controller.exitProgram.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new PanelWindowListener(this));
        addComponentListener(new PanelResizeAdapter(this));

        JMenuBar menuBar = new JMenuBar();
        menuBar.add(projectMenu);
        menuBar.add(optionsMenu);
        menuBar.add(helpMenu);
        buyMenuItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // The buy item sits directly in the menu bar rather than inside a menu.
        buyMenuItem.addActionListener(new SelectPdfDialogActionHandler(this));
        menuBar.add(buyMenuItem);
        setJMenuBar(menuBar);

        headerLabel.setFont(headerLabel.getFont().deriveFont(Font.BOLD, 18f));
        pdfPathField.addActionListener(new SettingsActionForwarder(this));
        pdfPathField.addFocusListener(new PanelFocusAdapter(this));
        browseButton.addActionListener(new ProgramActionListener(this));
        pageNumbersButton.addActionListener(new PanelActionListener(this));
        // One group keeps exactly one of the three pages options selected.
        ButtonGroup pagesGroup = new ButtonGroup();
        for (JRadioButton radio : new JRadioButton[] {pdfRadioButton, includeRadioButton, excludeRadioButton}) {
            pagesGroup.add(radio);
            radio.addActionListener(new ActionEventForwarder(this));
        }
        // the pages that will be indexed: shown, not edited (the ranges are edited in PageRangeDialog)
        pagesSlider.setEnabled(false);
        pagesSpinner.setEnabled(false);
        ((JSpinner.DefaultEditor) pagesSpinner.getEditor()).getTextField().setEditable(false);
        // The licence label underlines under the pointer, and a click on it opens the licence,
        // through the two mouse listeners and the release handler.
        licensedLabel.addMouseMotionListener(new ControllerMouseMoveListener(this));
        licensedLabel.addMouseListener(new ControllerMouseExitListener(this));
        licensedLabel.addMouseListener(new SelectPdfReleaseHandler(this));
        helpButton.addActionListener(new HelpActionForwarder(this));
        helpButton.addMouseMotionListener(new ControllerMouseMoveAdapter(this));
        helpButton.addMouseListener(new PanelMouseExitAdapter(this));
        // The help button starts flat, with no fill and no border, until the pointer moves over
        // it.
        hover(helpButton, false);
        nextButton.addActionListener(new RunActionForwarder(this));
        for (AbstractButton button : new AbstractButton[] {browseButton, pageNumbersButton, pdfRadioButton, includeRadioButton,
            excludeRadioButton, helpButton, nextButton}) {
            button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }

        CellConstraints cc = new CellConstraints();
        Container contentPane = getContentPane();
        // Seven columns, of which column 4 takes the extra width. Of the 23 rows, row 19
        // (fill:10dlu:grow) takes the extra height, so the separator and footer in rows 20 and 22
        // stay at the bottom.
        contentPane.setLayout(new FormLayout("10dlu, pref, 4dlu, fill:pref:grow, 4dlu, pref, 10dlu",
                "10dlu, pref, 6dlu, pref, 10dlu, pref, 4dlu, pref, 10dlu, pref, 4dlu, pref, 2dlu, pref, 2dlu, pref, 6dlu, pref,"
                        + " fill:10dlu:grow, pref, 6dlu, pref, 8dlu"));
        contentPane.add(headerLabel, cc.xyw(2, 2, 5));
        // The separators span all seven columns, edge to edge, while the header spans columns 2 to
        // 6.
        contentPane.add(new JSeparator(), cc.xyw(1, 4, 7));
        contentPane.add(pdfLabel, cc.xy(2, 6));
        contentPane.add(pdfPathField, cc.xy(4, 6));
        contentPane.add(browseButton, cc.xy(6, 6));
        contentPane.add(pageNumbersButton, cc.xy(6, 8));
        contentPane.add(pagesLabel, cc.xy(2, 10));
        contentPane.add(pdfRadioButton, cc.xyw(4, 10, 3));
        contentPane.add(includeRadioButton, cc.xyw(4, 12, 3));
        contentPane.add(excludeRadioButton, cc.xyw(4, 14, 3));
        contentPane.add(pagesCountLabel, cc.xy(2, 16));
        contentPane.add(pagesSlider, cc.xy(4, 16));
        contentPane.add(pagesSpinner, cc.xy(6, 16));
        contentPane.add(new JSeparator(), cc.xyw(1, 20, 7));
        contentPane.add(licensedLabel, cc.xy(2, 22));
        contentPane.add(notificationLabel, cc.xy(4, 22));
        // Help and Next share column 6 through a nested container with its own three-column
        // layout.
        Container buttons = new Container();
        buttons.setLayout(new FormLayout("pref, 4dlu, pref", "pref"));
        buttons.add(helpButton, cc.xy(1, 1));
        buttons.add(nextButton, cc.xy(3, 1));
        contentPane.add(buttons, cc.xy(6, 22));
        pack();
        // A null reference centres the frame on the screen.
        setLocationRelativeTo(null);
    }

    // ------------------------------------------------------------------ PDF

    /**
     * Loads the PDF named in the path field into GlobalState, unless it is loaded already (runs on worker threads:
     * ValidatePdfWorker, ValidateAndFocusWorker, SelectPdfGenerateWorker). An encrypted PDF is opened with the empty
     * password, else with the one the user types in PasswordDialog. A new PDF gets default page numbers, all pages to
     * index, and a new step 2.
     *
     * @return true if the PDF can be indexed
     */
    public final boolean validatePDFSelected() {
        String path = pdfPathField.getText().trim();
        // Same path and a document already loaded: nothing is reloaded, so Page numbers followed
        // by Next reads the file only once.
        if (GlobalState.getPdfFile() != null && path.equals(GlobalState.getPdfFilePath())) {
            return true;
        }
        // Only the extension is checked, ignoring case: "Book.PDF" passes, "book.pdf.txt" fails.
        // The message goes through invokeLater because this method runs on a worker thread.
        if (!path.toLowerCase().endsWith(".pdf")) {
            SwingUtilities.invokeLater(new ShowMessageTask(this));
            return false;
        }
        GlobalState.showLoadingDialog();
        try {
            PDDocument document = PDDocument.load(path);
            // Stays "" for an unencrypted PDF or one the empty password unlocks, and that value is
            // what GlobalState stores.
            String password = "";
            boolean encrypted = document.isEncrypted();
            // A failed openProtection leaves the security handler set on the document, so it is
            // closed and the dialog gets a freshly loaded copy.
            if (encrypted && !openedWithEmptyPassword(document)) {
                document.close();
                PasswordDialog dialog = new PasswordDialog(this, PDDocument.load(path), path);
                // The loading dialog is hidden before the modal password dialog opens;
                // setVisible(true) then blocks this worker thread until the dialog is hidden.
                GlobalState.hideLoadingDialog();
                dialog.setVisible(true);
                // The dialog's document may be a reloaded copy, so it is taken back from the
                // dialog before anything else.
                document = dialog.getPdfFile();
                if (!dialog.isBookDecryptSuccess()) {
                    document.close();
                    SwingUtilities.invokeLater(new SelectPdfHideLoadingTask(this, this));
                    return false;
                }
                // The password that worked is kept, stored in GlobalState with the document below.
                password = String.valueOf(dialog.getPasswordField().getPassword());
            }
            // The previous document is closed only once the new one has loaded and unlocked, so
            // any failure above leaves the old PDF in place.
            if (GlobalState.getPdfFile() != null) {
                GlobalState.getPdfFile().close();
            }
            GlobalState.setPdfFile(document);
            GlobalState.setPdfFilePath(path);
            GlobalState.setPdfFileEncrypted(encrypted);
            GlobalState.setPdfFilePassword(password);
            // The page numbers are reset in two calls: first with an empty list, then with the new
            // page count.
            GlobalState.setPdfPagesNumbers(new ArrayList());
            GlobalState.setPdfPagesNumbers(document.getNumberOfPages());
            // A new PDF always starts at "all pages", with both range lists empty.
            GlobalState.setIndexSpecificPages(false);
            GlobalState.setIncludePagesFromArrayList(new ArrayList());
            GlobalState.setIncludePagesToArrayList(new ArrayList());
            mainFrame = null;
            // Updating the components has to happen on the event thread, so it is queued rather
            // than run here.
            SwingUtilities.invokeLater(this::pdfLoaded);
            SwingUtilities.invokeLater(new SelectPdfFinishTask(this, this));
            return true;
        } catch (FileNotFoundException e) {
            SwingUtilities.invokeLater(new ShowErrorMessageTask(this));
        } catch (WrappedIOException e) {
            SwingUtilities.invokeLater(e.getCause() instanceof OutOfMemoryError
                    ? new SelectPdfWindowsMessageTask(this) : new SelectPdfNoticeSecondTask(this));
        } catch (IOException e) {
            logger.debug("PDF not loaded: " + e.getMessage());
            SwingUtilities.invokeLater(new SelectPdfNoticeTask(this));
        }
        // Every failing path ends here, including a cancelled password dialog.
        SwingUtilities.invokeLater(new SelectPdfHideLoadingTask(this, this));
        return false;
    }

    /** Opens the protection of an encrypted PDF with the empty password, as far as its text may be extracted. */
    private static boolean openedWithEmptyPassword(PDDocument document) {
        // The same permission rule as PasswordDialog.submit, so a PDF whose empty password allows
        // extraction never shows the dialog. Any exception counts as locked and leads to the
        // dialog.
        try {
            document.openProtection(new StandardDecryptionMaterial(""));
            AccessPermission permission = document.getCurrentAccessPermission();
            return permission.isOwnerPermission() || permission.canExtractContent() || permission.canExtractForAccessibility();
        } catch (CryptographyException | BadSecurityHandlerException | IOException e) {
            return false;
        }
    }

    /** On the event thread after a new PDF is loaded: the project can be saved now, and has changed. */
    private void pdfLoaded() {
        ProjectMenu.getSaveItem(projectMenu).setEnabled(true);
        ProjectMenu.getSaveAsItem(projectMenu).setEnabled(true);
        // setSelected fires no ActionEvent, so pagesOptionChosen does not run; GlobalState was
        // already reset to "all pages" by validatePDFSelected.
        pdfRadioButton.setSelected(true);
        showPagesToIndex();
        controller.projectNeedSaving(this);
    }

    /** Shows on the slider and spinner how many pages will be indexed (the trial indexes at most the first 10). */
    private void showPagesToIndex() {
        if (GlobalState.getPdfFile() == null) {
            return;
        }
        // Example: a 200-page PDF in the trial is capped at pages = 10; licensed, pages stays 200.
        int pages = GlobalState.getPdfFile().getNumberOfPages();
        if (GlobalState.isTrialVersion() && pages > 10) {
            pages = 10;
        }
        int toIndex = pages;
        ArrayList from = GlobalState.getIncludePagesFromArrayList();
        ArrayList to = GlobalState.getIncludePagesToArrayList();
        // Ranges count only when the flag is set and at least one range exists; a set flag with
        // empty lists is treated as "all pages".
        boolean specific = GlobalState.isIndexSpecificPages() && !from.isEmpty();
        if (specific) {
            // "All pages" selected while ranges exist (for example after a project is loaded)
            // switches to the ranges option last clicked. While none has been clicked yet it is
            // null, and the selection stays as it is.
            if (pdfRadioButton.isSelected() && rangesRadioButton != null) {
                rangesRadioButton.setSelected(true);
            }
            toIndex = 0;
            for (int i = 0; i < from.size(); i++) {
                // Each range adds to - from + 1 pages; from [3, 20] and to [5, 25] give 3 + 6 = 9.
                // The lists must hold Short values, or the cast throws ClassCastException.
                toIndex += (Short) to.get(i) - (Short) from.get(i) + 1;
            }
        } else if (!pdfRadioButton.isSelected()) {
            // the range dialog was left without ranges: all pages again
            pdfRadioButton.setSelected(true);
        }
        // Capped at the page count: ranges totalling 9 in a trial with pages = 10 show 9, while
        // ranges totalling 40 would show 10.
        toIndex = Math.min(toIndex, pages);
        pagesSlider.setMaximum(pages);
        pagesSlider.setValue(toIndex);
        // A new model each time, because its maximum follows the page count; the minimum stays 0.
        pagesSpinner.setModel(new SpinnerNumberModel(toIndex, 0, pages, 1));
        // Enabled only to show chosen ranges; the text field stays read-only either way.
        pagesSlider.setEnabled(specific);
        pagesSpinner.setEnabled(specific);
    }

    private void browsePdf() {
        JFileChooser chooser = new JFileChooser();
        // Only files ending in .pdf are offered, with no "all files" choice.
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(new FileNameExtensionFilter(bundle.getString("selectPdf.pdfFiles"), "pdf"));
        chooser.setDialogTitle(bundle.getString("selectPdf.browseTitle"));
        // An empty field opens the chooser in its default folder; otherwise it starts at the
        // current path.
        if (!pdfPathField.getText().trim().isEmpty()) {
            chooser.setSelectedFile(new File(pdfPathField.getText().trim()));
        }
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            pdfPathField.setText(chooser.getSelectedFile().getAbsolutePath());
            // Compared ignoring case with the loaded PDF's path. Only a different file resets the
            // choice, because doClick fires the action and runs pagesOptionChosen. The file itself
            // is loaded later, by Next, Page numbers or a ranges option.
            if (!GlobalState.getPdfFilePath().equalsIgnoreCase(pdfPathField.getText())) {
                pdfRadioButton.doClick();
                mainFrame = null;
            }
        }
    }

    /** The pages option: all pages, or the ranges chosen (or removed) in PageRangeDialog once the PDF is valid. */
    private void pagesOptionChosen(ActionEvent e) {
        // The three options are told apart by the event source.
        if (e.getSource() == pdfRadioButton) {
            // The project is marked changed only if ranges existed, so clicking "all pages" again
            // changes nothing.
            if (GlobalState.isIndexSpecificPages()) {
                controller.projectNeedSaving(this);
            }
            GlobalState.setIndexSpecificPages(false);
            GlobalState.setIncludePagesFromArrayList(new ArrayList());
            GlobalState.setIncludePagesToArrayList(new ArrayList());
            showPagesToIndex();
            pagesSlider.setEnabled(false);
            pagesSpinner.setEnabled(false);
        } else {
            // Remembered so showPagesToIndex can reselect this option when ranges exist.
            rangesRadioButton = (JRadioButton) e.getSource();
            // The PDF is checked on a worker thread; the last argument is true for the include
            // option and false for the exclude option.
            new ValidateAndFocusWorker(this, this, e.getSource() == includeRadioButton).execute();
        }
    }

    // ------------------------------------------------------------------ project

    /**
     * Shows a loaded project (or the project after Back from step 3): fills step 1 from GlobalState and opens the
     * window of the given step (1 this window, 2 MainFrame, 3 EditResultsView, 4 DisplayResultsPanel).
     */
    public final void loadProjectNewValues(int projectWindowID) {
        pdfPathField.setText(GlobalState.getPdfFilePath());
        // Saved ranges always select the include option here.
        if (GlobalState.isIndexSpecificPages() && !GlobalState.getIncludePagesFromArrayList().isEmpty()) {
            includeRadioButton.setSelected(true);
        }
        showPagesToIndex();
        ProjectMenu.getSaveItem(projectMenu).setEnabled(true);
        ProjectMenu.getSaveAsItem(projectMenu).setEnabled(true);
        // The title identifies step 1 to the controller.
        controller.checkIfProjectNeedSaving(this, title);
        // Steps 2 to 4 open their own window without showing this frame. Step 4 builds an
        // EditResultsView without showing it, only to wrap it in DisplayResultsPanel. Any other
        // ID, 1 included, shows this frame.
        if (projectWindowID == 2) {
            mainFrame = new MainFrame(this);
            mainFrame.checkIsWindowMaximized();
            mainFrame.setVisible(true);
            mainFrame.toFront();
        } else if (projectWindowID == 3) {
            new EditResultsView(controller).setVisible(true);
        } else if (projectWindowID == 4) {
            DisplayResultsPanel panel = new DisplayResultsPanel(new EditResultsView(controller));
            GlobalState.setDisplayResultsView(panel);
            panel.setVisible(true);
        } else {
            setVisible(true);
            toFront();
        }
    }

    // ------------------------------------------------------------------ licence, tooltips, window

    /** Trial: the activation dialog (then the licence label shows the new state); licensed: the licence information. */
    private void showLicence() {
        controller.showLicence(this, licensedLabel, buyMenuItem);
    }

    /** Underlines the licence label under the pointer while it can be clicked (trial). */
    private void underlineLicense(boolean underline) {
        // Only the trial's label can be clicked, so a licensed label never changes its font.
        if (GlobalState.isTrialVersion()) {
            // UNDERLINE_ON turns the underline on; -1 is TextAttribute.UNDERLINE's value for no
            // underline.
            licensedLabel.setFont(licensedLabel.getFont().deriveFont(
                    Map.of(TextAttribute.UNDERLINE, underline ? TextAttribute.UNDERLINE_ON : -1)));
        }
    }

    private static void hover(AbstractButton button, boolean over) {
        // A disabled button stays flat even under the pointer.
        button.setContentAreaFilled(over && button.isEnabled());
        button.setBorderPainted(over && button.isEnabled());
    }

    public final void addToolTips() {
        pdfPathField.setToolTipText(bundle.getString("selectPdf.pdfPathField.tip"));
        browseButton.setToolTipText(bundle.getString("selectPdf.browseButton.tip"));
        pageNumbersButton.setToolTipText(bundle.getString("selectPdf.pageNumbersButton.tip"));
        pdfRadioButton.setToolTipText(bundle.getString("selectPdf.allPagesRadio.tip"));
        includeRadioButton.setToolTipText(bundle.getString("selectPdf.includePagesRadio.tip"));
        excludeRadioButton.setToolTipText(bundle.getString("selectPdf.excludePagesRadio.tip"));
        helpButton.setToolTipText(bundle.getString("selectPdf.helpButton.tip"));
        nextButton.setToolTipText(bundle.getString("selectPdf.nextButton.tip"));
    }

    public final void removeToolTips() {
        for (javax.swing.JComponent component : new javax.swing.JComponent[] {pdfPathField, browseButton, pageNumbersButton,
            pdfRadioButton, includeRadioButton, excludeRadioButton, helpButton, nextButton}) {
            component.setToolTipText(null);
        }
    }

    /** Keeps the saved "open maximized" state in step with the window. */
    private void resized() {
        // MAXIMIZED_BOTH is MAXIMIZED_HORIZ | MAXIMIZED_VERT, so both bits must be set; a window
        // maximized only horizontally counts as not maximized.
        boolean maximized = (getExtendedState() & MAXIMIZED_BOTH) == MAXIMIZED_BOTH;
        // Resizes while the window is hidden, such as setExtendedState in the constructor, do not
        // rewrite the setting, and an unchanged state is not saved again.
        if (isVisible() && maximized != GlobalState.isOpenProgramMaximized()) {
            GlobalState.setOpenProgramMaximized(maximized);
            themeController.saveProgramMaximizeState(maximized);
        }
    }

    private void activated() {
        GlobalState.setCurrentFrame(this);
        // Auto-save notices are shown in this window's footer while it is active.
        GlobalState.setAutoSaveNotificationsLabel(notificationLabel);
        controller.checkIfProjectNeedSaving(this, title);
        controller.fillRecentProjectsMenu(this, ProjectMenu.getRecentMenu(projectMenu));
    }

    private void opened() {
        // Tooltips follow the user setting each time the window opens.
        if (GlobalState.isShowToolTips()) {
            addToolTips();
        }
        pdfPathField.requestFocusInWindow();
    }

    public final JTextField getSelectPDFTextField() {
        return pdfPathField;
    }

    public final JMenuItem getBuyMenuItem() {
        return buyMenuItem;
    }

    public final JLabel getLicensedLabel() {
        return licensedLabel;
    }

    // ------------------------------------------------------------------ accessors for the listeners, workers and menus

    static final void callCheckUpdates(PdfSelectionFrame frame) {
        // callCheckUpdates, callColorPicked and callReleased all lead to the same licence dialog.
        frame.showLicence();
    }

    static final void callColorPicked(PdfSelectionFrame frame) {
        frame.showLicence();
    }

    static final void callReleased(PdfSelectionFrame frame) {
        frame.showLicence();
    }

    static final void callOnActionEvent(PdfSelectionFrame frame, ActionEvent e) {
        frame.pagesOptionChosen(e);
    }

    /** The help button opens the help contents, as the first item of the Help menu does. */
    static final void callOnHelpAction(PdfSelectionFrame frame) {
        HelpMenu.getCheckUpdatesItem(frame.helpMenu).doClick();
    }

    static final void callOnPointerMoved(PdfSelectionFrame frame) {
        frame.underlineLicense(true);
    }

    static final void callOnPointerExited(PdfSelectionFrame frame) {
        frame.underlineLicense(false);
    }

    static final void callOnPointerMovedAlt(PdfSelectionFrame frame) {
        hover(frame.helpButton, true);
    }

    static final void onMouseExited(PdfSelectionFrame frame) {
        hover(frame.helpButton, false);
    }

    /** Next: checks the PDF, its page numbers and ranges, then opens step 2. */
    static final void callOnRunAction(PdfSelectionFrame frame) {
        new SelectPdfGenerateWorker(frame, frame).execute();
    }

    /** Enter in the PDF path field: Next. */
    static final void callOnSettingsAction(PdfSelectionFrame frame) {
        // Going through the button runs the same action as a click, with the same worker.
        frame.nextButton.doClick();
    }

    static final void handleProgramAction(PdfSelectionFrame frame) {
        frame.browsePdf();
    }

    /** Page numbers: checks the PDF, then opens PageSelectDialog. */
    static final void handlePanelAction(PdfSelectionFrame frame) {
        new ValidatePdfWorker(frame, frame).execute();
    }

    /** The PDF path field regains the focus (also when PageRangeDialog closes): show the pages now chosen. */
    static final void onFocusGained(PdfSelectionFrame frame) {
        frame.showPagesToIndex();
        // Selecting the path lets the next typing replace it.
        frame.pdfPathField.selectAll();
    }

    static final void closeProject(PdfSelectionFrame frame) {
        // closeProject and the close box both end in controller.exitProgram.
        frame.controller.exitProgram(frame);
    }

    static final void onComponentResized(PdfSelectionFrame frame) {
        frame.resized();
    }

    static final void onWindowActivated(PdfSelectionFrame frame) {
        frame.activated();
    }

    static final void onWindowOpened(PdfSelectionFrame frame) {
        frame.opened();
    }

    static final void onWindowClosing(PdfSelectionFrame frame) {
        frame.controller.exitProgram(frame);
    }

    static final ProjectController getController(PdfSelectionFrame frame) {
        return frame.controller;
    }

    /**
     * The same controller as getController, under another name.
     */
    static final ProjectController getFileDropHandler(PdfSelectionFrame frame) {
        return frame.controller;
    }

    static final LookAndFeelManager getThemeController(PdfSelectionFrame frame) {
        return frame.themeController;
    }

    static final SettingsManager getSettings(PdfSelectionFrame frame) {
        // Null until setSettings has stored a value.
        return frame.settings;
    }

    static final void setSettings(PdfSelectionFrame frame, SettingsManager settings) {
        frame.settings = settings;
    }

    static final MainFrame getMainFrame(PdfSelectionFrame frame) {
        // Null before step 2 is built and after a new PDF is loaded.
        return frame.mainFrame;
    }

    static final void setMainFrame(PdfSelectionFrame frame, MainFrame mainFrame) {
        frame.mainFrame = mainFrame;
    }

    static final PageSelectDialog getPageSelectDialog(PdfSelectionFrame frame) {
        return frame.pageSelectDialog;
    }

    static final void setPageSelectDialog(PdfSelectionFrame frame, PageSelectDialog dialog) {
        frame.pageSelectDialog = dialog;
    }

    static final PageRangeCalculator getRangeChecker(PdfSelectionFrame frame) {
        return frame.rangeChecker;
    }

    static final JTextField getPdfPathField(PdfSelectionFrame frame) {
        // getPdfPathField, getPathField and getPagesField all return the same path field.
        return frame.pdfPathField;
    }

    static final JTextField getPathField(PdfSelectionFrame frame) {
        return frame.pdfPathField;
    }

    static final JTextField getPagesField(PdfSelectionFrame frame) {
        return frame.pdfPathField;
    }

    static final JRadioButton getPdfRadioButton(PdfSelectionFrame frame) {
        return frame.pdfRadioButton;
    }

    static final JSpinner getPagesSpinner(PdfSelectionFrame frame) {
        return frame.pagesSpinner;
    }

    static final JSlider getPagesSlider(PdfSelectionFrame frame) {
        return frame.pagesSlider;
    }

    /** Next is disabled while SelectPdfGenerateWorker checks the PDF ... */
    static final JButton getPdfButton(PdfSelectionFrame frame) {
        return frame.nextButton;
    }

    /** ... and enabled again by EnableMenuTask. */
    static final JButton getEnableItem(PdfSelectionFrame frame) {
        return frame.nextButton;
    }

    /** After New project: back to all pages, no step 2. */
    static final JRadioButton getResetButton(PdfSelectionFrame frame) {
        return frame.pdfRadioButton;
    }

    static final String getSaveListener(PdfSelectionFrame frame) {
        // The same title passed to checkIfProjectNeedSaving.
        return frame.title;
    }
}
