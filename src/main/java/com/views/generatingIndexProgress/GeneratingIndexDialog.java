/*
 * Shows an application-modal progress dialog that splits the chosen page ranges into single-page
 * calls to PdfWordIndexer. After each call it reads that page's results from GlobalState, merges
 * them by word title, and at the end writes the merged maps and the statistics back into
 * GlobalState. Progress text is posted with SwingUtilities.invokeLater, so the labels are only
 * changed on the event thread. The volatile cancelled flag lets a stop made from the button or the
 * close box be seen by the indexing loop. The one action button cancels or continues depending on
 * whether the worker is done, and the static methods give helper classes access to the private
 * fields and steps.
 */
package com.views.generatingIndexProgress;

import app.dortelix.PdfWordIndexer;

import com.controllers.common.LookAndFeelManager;
import com.controllers.common.MessageDialogs;
import com.controllers.common.PageNumberConverter;
import com.controllers.common.ProjectController;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.java.balloontip.BalloonTip;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.PDDocument;

import strings.StringDecoder;

/**
 * The progress dialog of the indexing run (step 2 -> 3). When it is shown it indexes the PDF page by page in a
 * PdfIndexWorker, with the elapsed time beside the progress bar; its button cancels the run, and once the run is
 * done it turns into the button that opens the results window (step 3).
 */
public class GeneratingIndexDialog extends JDialog {

    /**
     * Static and shared: read once from GlobalState when the class is initialised.
     */
    static ResourceBundle bundle = GlobalState.getBundle();
    static Logger logger = Logger.getLogger(GeneratingIndexDialog.class);

    /**
     * One indexer per dialog. indexPages overwrites its include-page lists one page at a time, so
     * after a run they hold only the last page indexed.
     */
    private final PdfWordIndexer indexGenerator = new PdfWordIndexer();
    private final ProjectController projectController;
    private final LookAndFeelManager lookAndFeelManager = new LookAndFeelManager();
    private final PageNumberConverter pageNumberConverter = new PageNumberConverter();
    /**
     * Null until the dialog is shown; cancelOrContinue checks for null before asking whether the
     * worker is done.
     */
    private PdfIndexWorker indexWorker;
    private ElapsedTimer elapsedTimer;
    /**
     * Set only by a confirmed cancel. It is checked before each page, and it also stops a finished
     * run from opening the results window.
     */
    private volatile boolean cancelled = false;

    private JLabel titleLabel;
    private JProgressBar progressBar;
    private JLabel textLabel;
    private JLabel detailLabel;
    private JLabel timeLabel;
    private JButton actionButton;
    /**
     * Stays null unless tooltips were on when the dialog opened, so getToolTip can return null.
     */
    private BalloonTip toolTip;

    /**
     * @param owner the step-2 window, hidden when the results window is opened
     * @param projectController the project handler of the run, handed on to the results window
     */
    public GeneratingIndexDialog(JFrame owner, ProjectController projectController) {
        // The owner passed to super is the one later hidden through getOwner() when the results
        // window opens.
        super(owner);
        this.projectController = projectController;
        initComponents();
    }

    private void initComponents() {
        titleLabel = new JLabel();
        progressBar = new JProgressBar(0, 100);
        textLabel = new JLabel();
        detailLabel = new JLabel();
        timeLabel = new JLabel();
        actionButton = new JButton();
        CellConstraints cc = new CellConstraints();

        // Application-modal, so every other window of the program ignores input while indexing
        // runs.
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        setResizable(false);
        // A close request goes through onClosing to cancelOrContinue, so closing the window asks
        // the same question as the button.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new DialogWindowListener(this));
        addComponentListener(new DialogShownListener(this));

        // The button sits in the fixed 75dlu column 4; the progress bar and the text lines span
        // columns 2 to 4.
        getContentPane().setLayout(new FormLayout("9dlu, 120dlu, 9dlu, 75dlu, 9dlu",
                "9dlu, pref, 9dlu, 12dlu, 5dlu, pref, 3dlu, pref, 3dlu, pref, 9dlu, 16dlu, 9dlu"));

        titleLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, 18));
        getContentPane().add(titleLabel, cc.xyw(2, 2, 3));

        progressBar.setStringPainted(true);
        getContentPane().add(progressBar, cc.xyw(2, 4, 3));

        textLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, 13));
        getContentPane().add(textLabel, cc.xyw(2, 6, 3));

        detailLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, 12));
        getContentPane().add(detailLabel, cc.xyw(2, 8, 3));

        timeLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, 12));
        getContentPane().add(timeLabel, cc.xyw(2, 10, 3));

        actionButton.setFont(new Font(Font.DIALOG, Font.PLAIN, 13));
        actionButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        actionButton.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(5233))));
        // The pressed and rollover states share one image, which differs from the normal icon.
        actionButton.setPressedIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(5253))));
        actionButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(5253))));
        actionButton.setFocusPainted(false);
        // The same listener serves both roles of the button; cancelOrContinue picks the role from
        // the worker's state.
        actionButton.addActionListener(new CancelActionListener(this));
        getContentPane().add(actionButton, cc.xy(4, 12));

        setTitle(bundle.getString("generatingIndex.title"));
        titleLabel.setText(bundle.getString("generatingIndex.heading"));
        actionButton.setText(bundle.getString("generatingIndex.cancel"));
        // the progress lines are empty until the run starts: size the dialog for them, or they push the button out
        textLabel.setText(" ");
        detailLabel.setText(" ");
        timeLabel.setText(" ");
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** Indexes the words (all words or the selected categories and queries) of every page to index. */
    public final void generatePDFIndex(PDDocument pdfDocument) throws IOException {
        // false selects generatePDFIndexForCMD; generateSpecificWordsIndex passes true to use the
        // font-query variant.
        indexPages(pdfDocument, false);
    }

    /**
     * Runs the indexer one page at a time, so that the progress shows and a cancel stops between two pages, and
     * gathers the words of all pages; then hands the results, the statistics and the time taken to GlobalState.
     */
    private void indexPages(PDDocument pdfDocument, boolean byFontQueries) throws IOException {
        long startTime = System.currentTimeMillis();
        // Copies are taken first because the loop clears and refills the indexer's own lists for
        // each page; without them every range after the first page would be lost.
        ArrayList fromPages = new ArrayList(indexGenerator.getIncludePagesFromArrayList());
        ArrayList toPages = new ArrayList(indexGenerator.getIncludePagesToArrayList());
        // The count is kept at least 1, so the percentage below never divides by zero.
        int pagesCount = Math.max(1, indexGenerator.getNumberOfPagesToIndex());
        int pagesDone = 0, pagesIndexed = 0, pagesFailed = 0;
        // Merging is keyed by title, not by word ID, because the IDs are generated again from the
        // titles after the loop.
        LinkedHashMap<String, ArrayList> pagesByTitle = new LinkedHashMap<String, ArrayList>();
        LinkedHashMap<String, Integer> countByTitle = new LinkedHashMap<String, Integer>();

        for (int range = 0; range < fromPages.size(); range++) {
            // Each range is inclusive at both ends, and the lists hold Short values, hence the
            // casts.
            for (short pageNo = (Short) fromPages.get(range); pageNo <= (Short) toPages.get(range); pageNo++) {
                // A cancel returns before the next page, without building the merged maps or
                // posting the final 100.
                if (cancelled) {
                    return;
                }
                // Narrowing both lists to one page makes each indexer call cover exactly pageNo.
                indexGenerator.getIncludePagesFromArrayList().clear();
                indexGenerator.getIncludePagesFromArrayList().add(pageNo);
                indexGenerator.getIncludePagesToArrayList().clear();
                indexGenerator.getIncludePagesToArrayList().add(pageNo);
                if (byFontQueries) {
                    indexGenerator.generatePDFIndexForCMDUsingFontQuery(pdfDocument);
                } else {
                    indexGenerator.generatePDFIndexForCMD(pdfDocument);
                }
                // The per-call counts the indexer leaves in GlobalState are added up over all
                // pages.
                pagesIndexed += GlobalState.getNumberOfPagesIndexed();
                pagesFailed += GlobalState.getNumberOfPagesIndexFailed();
                LinkedHashMap titles = GlobalState.getWordsTitlesMap();
                // Each call leaves its own maps in GlobalState keyed by word ID; they are read
                // here before the next call replaces them.
                for (Object wordID : titles.keySet()) {
                    String title = (String) titles.get(wordID);
                    ArrayList pages = (ArrayList) GlobalState.getWordsPagesMap().get(wordID);
                    int count = (Integer) GlobalState.getWordsCountMap().get(wordID);
                    // Pages are merged without duplicates and counts are added. For example, a
                    // title found twice on page 3 and once on page 4 ends with pages [3, 4] and
                    // count 3.
                    if (pagesByTitle.containsKey(title)) {
                        for (Object page : pages) {
                            if (!pagesByTitle.get(title).contains(page)) {
                                pagesByTitle.get(title).add(page);
                            }
                        }
                        count += countByTitle.get(title);
                    } else {
                        pagesByTitle.put(title, new ArrayList(pages));
                    }
                    countByTitle.put(title, count);
                }
                pagesDone++;
                // Scaling by 99 holds the bar below 100 until merging ends. With 10 pages, page 5
                // shows 49 and page 10 shows 99; 100 comes only from the final update.
                SwingUtilities.invokeLater(new ProgressTextUpdater(this, pagesDone * 99 / pagesCount,
                        MessageFormat.format(bundle.getString("generatingIndex.page"), pagesDone, pagesCount),
                        MessageFormat.format(bundle.getString("generatingIndex.words"), pagesByTitle.size())));
            }
        }

        // The final maps get fresh IDs from generateWordID and keep the title order in which words
        // were first met.
        LinkedHashMap titlesMap = new LinkedHashMap(), pagesMap = new LinkedHashMap();
        LinkedHashMap groupedPagesMap = new LinkedHashMap(), countMap = new LinkedHashMap();
        int wordsFound = 0;
        for (String title : pagesByTitle.keySet()) {
            String wordID = projectController.generateWordID(title);
            titlesMap.put(wordID, title);
            pagesMap.put(wordID, pagesByTitle.get(title));
            groupedPagesMap.put(wordID, pageNumberConverter.groupPagesNumbers(pagesByTitle.get(title)));
            countMap.put(wordID, countByTitle.get(title));
            // A title with an empty page list counts as not found, so wordsFound plus the
            // not-found count always equals the number of titles.
            wordsFound += pagesByTitle.get(title).isEmpty() ? 0 : 1;
        }
        GlobalState.setWordsTitlesMap(titlesMap);
        GlobalState.setWordsPagesMap(pagesMap);
        GlobalState.setWordsPagesGroupedMap(groupedPagesMap);
        GlobalState.setWordsCountMap(countMap);
        GlobalState.setNumberOfPagesIndexed(pagesIndexed);
        GlobalState.setNumberOfPagesIndexFailed(pagesFailed);
        GlobalState.setWordsIndexedCount(wordsFound);
        GlobalState.setWordsNotFoundCount(titlesMap.size() - wordsFound);
        // Whole seconds split into minutes and seconds; for example, 125 seconds gives 2 and 5.
        long seconds = (System.currentTimeMillis() - startTime) / 1000;
        GlobalState.setIndexingTimeTaken(
                MessageFormat.format(bundle.getString("generatingIndex.timeTaken"), seconds / 60, seconds % 60));
        // For example, 9 pages indexed and 1 failed give "90%"; if no pages were counted at all
        // the result is "0%", not a division by zero.
        GlobalState.setProcessSuccessPercentageValue(
                (pagesIndexed + pagesFailed == 0 ? 0 : pagesIndexed * 100 / (pagesIndexed + pagesFailed)) + "%");
        SwingUtilities.invokeLater(new ProgressValueUpdater(this, 100));
    }

    /** Before the run: starts the elapsed-time clock and the indexing worker. */
    private void startIndexing() {
        // The clock gets the progress bar and the time label it updates while the worker runs.
        elapsedTimer = new ElapsedTimer(progressBar, timeLabel);
        indexWorker = new PdfIndexWorker(this);
        indexWorker.execute();
    }

    /**
     * The dialog button: while indexing it asks whether to stop (the clock pauses meanwhile) and goes back to the
     * word selection; once the run is done it opens the results window and hides the step-2 window.
     */
    private void cancelOrContinue() {
        // Only a worker that has finished without a cancel turns the button into Continue; in any
        // other state, including before the worker exists, the confirmation is shown.
        if (indexWorker != null && indexWorker.isDone() && !cancelled) {
            dispose();
            // The step-2 window is hidden before the results loader starts.
            getOwner().setVisible(false);
            new ResultsWindowLoader(this).execute();
            return;
        }
        elapsedTimer.setPauseTimer(true);
        if (MessageDialogs.showConfirmDialogAndBeep(null, this, bundle.getString("generatingIndex.confirmCancel"),
                getTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            // The flag stops the loop before its next page. The dialog is disposed with the bar at
            // 100, and step 2 stays visible behind it.
            cancelled = true;
            progressBar.setValue(100);
            dispose();
        } else {
            // Answering No resumes the clock and lets the run go on.
            elapsedTimer.setPauseTimer(false);
        }
    }

    static final void generateSpecificWordsIndex(GeneratingIndexDialog dialog, PDDocument pdfDocument)
            throws IOException {
        dialog.indexPages(pdfDocument, true);
    }

    static final PdfWordIndexer getIndexGenerator(GeneratingIndexDialog dialog) {
        return dialog.indexGenerator;
    }

    /**
     * getMainWindow and getEditData return the same controller.
     */
    static final ProjectController getMainWindow(GeneratingIndexDialog dialog) {
        return dialog.projectController;
    }

    /** The argument of the results window: the project handler that step 2 and the run share with step 3. */
    static final ProjectController getEditData(GeneratingIndexDialog dialog) {
        return dialog.projectController;
    }

    static final JButton getActionButton(GeneratingIndexDialog dialog) {
        return dialog.actionButton;
    }

    static final JProgressBar getProgressBar(GeneratingIndexDialog dialog) {
        return dialog.progressBar;
    }

    static final JLabel getTextLabel(GeneratingIndexDialog dialog) {
        return dialog.textLabel;
    }

    static final JLabel getDetailLabel(GeneratingIndexDialog dialog) {
        return dialog.detailLabel;
    }

    static final BalloonTip getToolTip(GeneratingIndexDialog dialog) {
        return dialog.toolTip;
    }

    static final void cancel(GeneratingIndexDialog dialog) {
        dialog.cancelOrContinue();
    }

    static final void onShown(GeneratingIndexDialog dialog) {
        dialog.startIndexing();
    }

    static final void onOpened(GeneratingIndexDialog dialog) {
        // The tooltip is created only if tooltips are on when the dialog opens; turning them on
        // later does not add one.
        if (GlobalState.isShowToolTips()) {
            dialog.toolTip = dialog.lookAndFeelManager.addToolTip(dialog.actionButton,
                    bundle.getString("generatingIndex.cancelToolTip"), 2, 0);
        }
    }

    /**
     * Closing the window counts as pressing the button.
     */
    static final void onClosing(GeneratingIndexDialog dialog) {
        dialog.cancelOrContinue();
    }
}
