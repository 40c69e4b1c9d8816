/*
 * Builds a modal settings dialog with a tree of nine nodes on the left and, in a CardLayout, the
 * page of the selected node on the right, all sharing one SettingsManager as their store. The
 * constructor reads every user setting, builds the components and pages, pushes the values into
 * the pages, and queues a TaskLauncher on the event thread. saveAndClose (reached through
 * onAction) copies page values back into the settings objects, saves them, copies edited temp
 * font-query and category files over their sources, deletes the temp files and closes. cancel,
 * used by Escape, the cancel button and handleWindowClosing, only deletes the temp files and
 * closes. The static package-private methods give pages, listeners and workers access to the
 * shared state: settings manager, category store, last find results, template settings, font
 * names, font manager and chooser.
 */
package com.views.menuBar.MenuSettings;

import app.settings.CategoryXmlStore;
import app.settings.FontQueryStore;
import app.settings.IndexLettersXml;
import app.settings.IndexSettings;
import app.settings.ProjectSettings;
import app.settings.SettingsManager;
import app.settings.TextSettings;
import app.wordindex.WordLabel;
import com.controllers.common.FontFactory;
import com.controllers.common.MessageDialogs;
import com.controllers.common.SquareIcon;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.apache.log4j.Logger;

import pdf.index.PageNumberWriter;

/**
 * The program's settings dialog: a tree of settings nodes on the left and the page of the selected node on the right.
 * Options > Settings of every window opens it; the label manager of step 3 opens it on the labels node.
 */
public class CategoriesImportPanel extends JDialog
{
    /**
     * log, logger and LOGGER are one and the same Logger object.
     */
    static Logger log = Logger.getLogger(CategoriesImportPanel.class), logger = log, LOGGER = log;
    /**
     * All four names refer to the single bundle from GlobalState, read once when the class is
     * loaded.
     */
    static ResourceBundle bundle = GlobalState.getBundle(), messages = bundle, strings = bundle, titles = bundle;
    /**
     * Maps keys to file names inside the user's database folder; settingsFilePath,
     * getDatabaseFilePath and the templates page build their paths from it.
     */
    static ResourceBundle filePaths = GlobalState.getPathsFile();

    /** The nodes of the settings tree (bundle keys, also the names of the pages) and the index of each node's parent node (-1: the root). */
    private static final String[] NODE_KEYS = {"settings.node.general", "settings.node.generatingIndex", "settings.node.wordLists",
            "settings.node.crossReferences", "settings.node.labels", "settings.node.fontQueries",
            "settings.node.writingIndex", "settings.node.templates", "settings.node.fonts"};
    /**
     * Each parent index must be lower than its child's, because initComponents adds every node to
     * nodes[parent] in array order; e.g. node 2 (word lists) goes under node 1 (generating index),
     * and nodes 7 and 8 (templates, fonts) go under node 6 (writing index). The root thus gets
     * nodes 0, 1, 3, 4 and 6, making labels its fourth child.
     */
    private static final int[] NODE_PARENTS = {-1, -1, 1, -1, -1, 1, -1, 6, 6};

    /**
     * readSettings replaces this object on every reload, so code that keeps a reference instead of
     * fetching it through the getters below keeps working on the old one.
     */
    private SettingsManager settingsManager;
    /**
     * Shared by the list fillers, findInCategories and the import and export helpers below.
     */
    private final CategoryXmlStore categoryStore = new CategoryXmlStore();
    private final FontFactory fontFactory = new FontFactory();
    private IndexLettersXml indexLettersXml;
    /**
     * Holds the template read for the selected template name in readSettings; setTemplateSettings
     * replaces it.
     */
    private PageNumberWriter templateSettings;
    /**
     * Starts empty; setFontNames replaces the whole Vector rather than filling this one.
     */
    private Vector fontNames = new Vector();
    private FontManagerPanel fontManagerPanel;
    private FontChooserDialog fontChooser;
    /**
     * A TreeMap copy of the database labels, so the list shows names in key order and edits stay
     * local until saveAndClose passes the map to saveUserSettings.
     */
    private TreeMap labels;
    /**
     * Stays "" until the label editor reports a name, and is not reset between edits.
     */
    private String addedOrEditedLabelName = "";
    private String lastDirectory = "";
    /**
     * The last searched word for the include list and, under the alternate name, for the exclude
     * list.
     */
    private String wordToFind, alternateWordToFind;
    /**
     * Category or query name to line number from the last search of each list; null before any
     * search or after a search with an empty word.
     */
    private Map<String, Integer> firstLineNumbers, alternateFirstLineNumbers;

    /** Action triggered by the escape key and the cancel button. */
    private final ActionListener escapeAction = e -> cancel();

    /**
     * Opens the settings dialog from a window's Options menu, with every node expanded and the general page shown.
     */
    public CategoriesImportPanel(JFrame parent)
    {
        this(parent, true, false);
    }

    /**
     * @param expandAllNodes whether the groups of the settings tree start expanded
     * @param callerSelectsNode whether the caller selects the node to show (otherwise the general page is shown)
     */
    public CategoriesImportPanel(JFrame parent, boolean expandAllNodes, boolean callerSelectsNode)
    {
        // Modal, so a caller's setVisible(true) blocks until saveAndClose or cancel disposes the
        // dialog.
        super(parent, true);
        // Must run before initComponents, because the templates page reads template names and the
        // selected template from the settings manager while it is built; loadSettingsIntoPages
        // then needs the built components.
        readSettings();
        initComponents();
        loadSettingsIntoPages();

        if (expandAllNodes)
        {
            // getRowCount is read again on every pass, and expanding a row adds its children as
            // rows, so child groups expanded earlier in the loop are reached too.
            for (int row = 0; row < settingsTree.getRowCount(); row++)
            {
                settingsTree.expandRow(row);
            }
        }
        if (!callerSelectsNode)
        {
            // Row 0 is the general node, because the root is hidden.
            settingsTree.setSelectionRow(0);
        }
        // Queued rather than run now, so it runs after the constructor has returned.
        SwingUtilities.invokeLater(new TaskLauncher(this, this)); // builds the font manager the templates page opens
    }

    /** Reads every user setting into a new settings manager and the values the pages edit. */
    private void readSettings()
    {
        settingsManager = new SettingsManager();
        settingsManager.readUserSettings(StringLookup.StringDecoder.decode(-10719)); // all settings
        // A copy, so deleting or editing labels in the dialog leaves the manager's own map
        // untouched.
        labels = new TreeMap(settingsManager.getDBWordsLabels());
        // Reads the template named in the writing-index settings that were just loaded.
        templateSettings = settingsManager.readSelectedTemplateSettings(settingsManager.getWritingIndex().getSelectedTemplateName());
    }

    /** Shows the values of the settings manager in the pages. */
    private void loadSettingsIntoPages()
    {
        ProjectSettings general = settingsManager.getGeneralSettings();
        BackupSettingsPanel.getEnableCheckBox(backupPage).setSelected(general.isPlayNotificationSound());
        BackupSettingsPanel.getAutoSaveCheckBox(backupPage).setSelected(general.isShowToolTips());
        BackupSettingsPanel.getCacheSizeSpinner(backupPage).setValue(general.getMemory());
        BackupSettingsPanel.getLimitCheckBox(backupPage).setSelected(general.isAutoSaveProjectEnabled());
        BackupSettingsPanel.getLimitSpinner(backupPage).setValue(general.getAutoSaveProjectInterval());
        // The interval spinner is usable only while auto-save is on, matching the stored flag at
        // load time.
        BackupSettingsPanel.getLimitSpinner(backupPage).setEnabled(general.isAutoSaveProjectEnabled());

        TextSettings text = settingsManager.getGeneratingIndex();
        WordFilterPanel.getIncludeBox(wordFilterPage).setSelected(text.isIncludeWordsIgnoreCase());
        WordFilterPanel.getExcludeBox(wordFilterPage).setSelected(text.isExcludeWordsIgnoreCase());
        WordFilterPanel.getAllBox(wordFilterPage).setSelected(text.isDealWithPDFAsSmallLetters());
        WordFilterPanel.getIgnoreCaseBox(wordFilterPage).setSelected(text.isGroupPagesNumbers());
        WordFilterPanel.getWholeWordBox(wordFilterPage).setSelected(text.isReadBookVisualText());
        // Passed as a float; saveAndClose reads it back through Number.doubleValue, so the spinner
        // value can be any Number there.
        WordFilterPanel.getOpacitySpinner(wordFilterPage).setValue((float) text.getSpacesSensitivity());
        WordFilterPanel.getLineSpinner(wordFilterPage).setValue(text.getIgnoreWordsLessThan());
        // pageSetupPage.saveSettings in saveAndClose writes the same IndexSettings object back.
        pageSetupPage.loadSettings(settingsManager.getWritingIndex());

        // Uses the labels copy that readSettings just replaced, so a reload also refreshes the
        // list.
        fillLabelsList();
        // A new model on every load, so a reload drops prefixes that were listed before.
        DefaultListModel prefixesModel = new DefaultListModel();
        for (Object prefix : settingsManager.getUserDefinedCRPrefixes())
        {
            prefixesModel.addElement(prefix);
        }
        prefixesList.setModel(prefixesModel);
    }

    /** Saves the options of the pages with the settings manager and closes the dialog. */
    private void saveAndClose()
    {
        ProjectSettings general = settingsManager.getGeneralSettings();
        general.setPlayNotificationSound(BackupSettingsPanel.getEnableCheckBox(backupPage).isSelected());
        general.setShowToolTips(BackupSettingsPanel.getAutoSaveCheckBox(backupPage).isSelected());
        // Casts to Integer, so these spinners must hold Integer values; any other type throws
        // ClassCastException here, before anything is saved.
        general.setMemory((Integer) BackupSettingsPanel.getCacheSizeSpinner(backupPage).getValue());
        general.setAutoSaveProjectEnabled(BackupSettingsPanel.getLimitCheckBox(backupPage).isSelected());
        general.setAutoSaveProjectInterval((Integer) BackupSettingsPanel.getLimitSpinner(backupPage).getValue());

        TextSettings text = settingsManager.getGeneratingIndex();
        text.setDealWithPDFAsSmallLetters(WordFilterPanel.getAllBox(wordFilterPage).isSelected());
        text.setIncludeWordsIgnoreCase(WordFilterPanel.getIncludeBox(wordFilterPage).isSelected());
        text.setExcludeWordsIgnoreCase(WordFilterPanel.getExcludeBox(wordFilterPage).isSelected());
        text.setGroupPagesNumbers(WordFilterPanel.getIgnoreCaseBox(wordFilterPage).isSelected());
        text.setReadBookVisualText(WordFilterPanel.getWholeWordBox(wordFilterPage).isSelected());
        // Goes through Number, so the float set in loadSettingsIntoPages converts back to a
        // double.
        text.setSpacesSensitivity(((Number) WordFilterPanel.getOpacitySpinner(wordFilterPage).getValue()).doubleValue());
        text.setIgnoreWordsLessThan((Integer) WordFilterPanel.getLineSpinner(wordFilterPage).getValue());
        pageSetupPage.saveSettings(settingsManager.getWritingIndex());

        // Only general, the writing index, text and labels carry the pages' edits; every other
        // argument is passed back exactly as the manager read it.
        settingsManager.saveUserSettings(general, settingsManager.getWritingIndex(), settingsManager.isRememberSelectedCategories(),
                settingsManager.isForceExcludeCommonWords(), settingsManager.getIndexTheBookType(), settingsManager.isIgnoreNonLetters(),
                text, settingsManager.getDuplicatedWordsImported(), labels, settingsManager.getSpecifiedInterfaceLanguage());
        // Pushes the two flags into GlobalState so the rest of the program sees the new values at
        // once.
        GlobalState.setPlayNotificationSound(general.isPlayNotificationSound());
        GlobalState.setShowToolTips(general.isShowToolTips());
        // the pages edit font queries and categories in temp copies (FontQueryStore, CategoryXmlStore): OK keeps them
        String[][] edited = {{FontQueryStore.FONT_QUERIES_TEMP_FILE_PATH, FontQueryStore.FONT_QUERIES_SRC_FILE_PATH},
                {CategoryXmlStore.INCLUDE_WORDS_TEMP_FILE_PATH, CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH},
                {CategoryXmlStore.EXCLUDE_WORDS_TEMP_FILE_PATH, CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH}};
        // Each pair is temp then source; a source is overwritten only when its temp copy exists,
        // so a list that was never edited keeps its file.
        for (String[] paths : edited)
        {
            if (new File(paths[0]).exists())
            {
                settingsManager.copyFile(paths[0], paths[1]);
            }
        }
        // Runs after the copies, since it deletes the temp files being copied.
        com.views.Loader.deleteTempCategoriesFiles();
        // Reached only after saving and copying; the settings file is written before the dialog
        // goes away.
        dispose();
    }

    /** Re-reads the settings after the settings file was reset or imported, and shows them again. */
    private void reload()
    {
        // Only values are refreshed: the components, the templates combo and the last find results
        // stay as they were.
        readSettings();
        loadSettingsIntoPages();
    }

    /** Closes the dialog without saving the options of the pages. */
    private void cancel()
    {
        com.views.Loader.deleteTempCategoriesFiles(); // drops what the pages edited in the temp copies
        // The page values are never copied into the settings manager on this path, so
        // saveUserSettings is not called.
        dispose();
    }

    /** Path of the user settings file (the one SettingsManager reads and writes). */
    private String settingsFilePath()
    {
        // The same path is returned by getConfigFilePath, getSourcePath and getTargetPath.
        return GlobalState.getUserHomeDBFolderPath() + File.separator + filePaths.getString(StringLookup.StringDecoder.decode(-10740));
    }

    /** Shows the page of the selected tree node. */
    private void showSelectedPage(TreeSelectionEvent event)
    {
        // Each node's user object is its NODE_KEYS entry, the same name its page was added under
        // in pagesPanel, so that key selects the card; a null user object leaves the current page
        // shown.
        Object page = ((DefaultMutableTreeNode) event.getPath().getLastPathComponent()).getUserObject();
        if (page != null)
        {
            ((CardLayout) pagesPanel.getLayout()).show(pagesPanel, page.toString());
        }
    }

    /**
     * Fills a list with the category and query names of a categories file and selects one row.
     *
     * @param filePath the include-words or exclude-words file
     * @param selectedIndex the row to select, or -1 for none
     */
    public final void updateCategoriesList(String filePath, JList list, int selectedIndex)
    {
        // The rows follow the key order of the map the store returns.
        fillList(list, categoryStore.readAllCategoriesQueriesNames(filePath).keySet(), selectedIndex);
    }

    /** Fills a list with the names of all font queries and selects one row (-1 for none). */
    public final void updateFontQueriesList(JList list, int selectedIndex)
    {
        // A new FontQueryStore on each call, so the names are read fresh every time.
        fillList(list, new FontQueryStore().readAllFontQueriesNames().keySet(), selectedIndex);
    }

    private static void fillList(JList list, Iterable names, int selectedIndex)
    {
        // The model is replaced, not edited; JList.setModel also clears the old selection.
        DefaultListModel model = new DefaultListModel();
        for (Object name : names)
        {
            model.addElement(name);
        }
        list.setModel(model);
        // An out-of-range index leaves no row selected, e.g. 5 for a 3-row list, as does -1.
        if (selectedIndex >= 0 && selectedIndex < model.getSize())
        {
            list.setSelectedIndex(selectedIndex);
        }
    }

    /** Selects the given names in a list (imported or found entries) and scrolls to the first. */
    private static void selectNames(JList list, java.util.Collection names)
    {
        // Checks every row against names, e.g. names {B} on a list A, B, C select row 1. With no
        // match an empty array is passed, which clears the selection and skips the scroll.
        ArrayList<Integer> rows = new ArrayList<>();
        for (int i = 0; i < list.getModel().getSize(); i++)
        {
            if (names.contains(list.getModel().getElementAt(i)))
            {
                rows.add(i);
            }
        }
        list.setSelectedIndices(rows.stream().mapToInt(Integer::intValue).toArray());
        if (!rows.isEmpty())
        {
            list.ensureIndexIsVisible(rows.get(0));
        }
    }

    /**
     * Finds a word in the categories of the include or exclude list, remembers where it stands (the category editor
     * then shows that line) and selects the categories holding it. An empty word clears the search.
     */
    final void findInCategories(String searchType, String word, JList list)
    {
        // The search type is compared to a lookup string; any other value is treated as the
        // exclude list.
        boolean include = searchType.equals(StringLookup.StringDecoder.decode(-16039));
        TreeMap found = null;
        if (!word.isEmpty())
        {
            TextSettings text = settingsManager.getGeneratingIndex();
            // The pages edit temp copies, so the temp file is searched when it exists and the
            // source file otherwise; each list uses its own ignore-case setting.
            String edited = include ? CategoryXmlStore.INCLUDE_WORDS_TEMP_FILE_PATH : CategoryXmlStore.EXCLUDE_WORDS_TEMP_FILE_PATH;
            found = categoryStore.findWord(new File(edited).exists() ? edited : include ? CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH : CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH,
                    word, include ? text.isIncludeWordsIgnoreCase() : text.isExcludeWordsIgnoreCase());
        }
        // The results are stored per list, and the category editor reads them through
        // getFirstLineNumbers or getAlternateFirstLineNumbers.
        if (include)
        {
            wordToFind = word;
            firstLineNumbers = found;
        }
        else
        {
            alternateWordToFind = word;
            alternateFirstLineNumbers = found;
        }
        // found is null only for an empty word: the selection is cleared and no message is shown.
        if (found == null)
        {
            list.clearSelection();
            return;
        }
        // An empty result clears the selection here, then the not-found message follows.
        selectNames(list, found.keySet());
        if (found.isEmpty())
        {
            MessageDialogs.showMessageDialogAndBeep(null, this, bundle.getString("settings.wordNotFound") + word,
                    bundle.getString("settings.findTitle"), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /** Called by the label editor with the name of the label to select once it closes. */
    public final void setAddedOrEditedLabelName(String labelName)
    {
        addedOrEditedLabelName = labelName;
    }

    /** Opens the label editor for a new label (empty name) or the selected one, then shows the changed list. */
    private void editLabel(String labelName)
    {
        // The editor receives the labels copy and edits it directly; an empty name means a new
        // label.
        new LabelEditorDialog(this, labelName, labels).setVisible(true);
        // Rebuilding the list clears the selection first, so the name below is then the only row
        // selected; if it is not in the list, e.g. an old name after a cancelled edit, nothing is
        // selected.
        fillLabelsList();
        labelsList.setSelectedValue(addedOrEditedLabelName, true);
    }

    private void deleteLabel()
    {
        // The null check comes first, so no dialog appears without a selected label.
        if (labelsList.getSelectedValue() != null && MessageDialogs.showConfirmDialogAndBeep(null, this,
                bundle.getString("settings.deleteLabelQuestion"), bundle.getString("settings.deleteTitle"),
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION)
        {
            // Changes only the local copy; the change reaches the settings file only through
            // saveAndClose.
            labels.remove(labelsList.getSelectedValue());
            fillLabelsList();
        }
    }

    private void fillLabelsList()
    {
        // -1 leaves no row selected, so updateLabelButtons then disables edit and delete.
        fillList(labelsList, labels.keySet(), -1);
        updateLabelButtons();
    }

    private void updateLabelButtons()
    {
        // Edit and delete both need a selected label; the list selection listener calls this on
        // every change.
        editLabelButton.setEnabled(labelsList.getSelectedValue() != null);
        deleteLabelButton.setEnabled(labelsList.getSelectedValue() != null);
    }

    /** Adds the prefix typed in the prefix field to the user-defined cross-reference prefixes. */
    private void addPrefix()
    {
        String prefix = prefixField.getText().trim();
        DefaultListModel model = (DefaultListModel) prefixesList.getModel();
        // Checked in order: non-empty after trimming, not listed yet, then accepted by the
        // manager; e.g. "  see  " is added as "see". Only on success is the field cleared.
        if (!prefix.isEmpty() && !model.contains(prefix) && settingsManager.addPrefix(prefix))
        {
            model.addElement(prefix);
            prefixField.setText("");
        }
        // Focus returns to the field in every case, so the next prefix can be typed at once.
        prefixField.requestFocus();
    }

    private void deletePrefix()
    {
        Object prefix = prefixesList.getSelectedValue();
        // The row is removed only when the manager reports the delete succeeded.
        if (prefix != null && settingsManager.deletePrefix(prefix.toString()))
        {
            ((DefaultListModel) prefixesList.getModel()).removeElement(prefix);
        }
    }

    /** Sets up the components of this dialog. */
    private void initComponents()
    {
        settingsTree = new JTree();
        pagesPanel = new JPanel(new CardLayout());
        backupPage = new BackupSettingsPanel(this);
        findPage = new FindPanel(this);
        wordFilterPage = new WordFilterPanel(this);
        labelsPanel = new JPanel();
        labelsList = new JList();
        addLabelButton = new JButton();
        editLabelButton = new JButton();
        deleteLabelButton = new JButton();
        prefixesPanel = new JPanel();
        prefixesList = new JList();
        prefixField = new JTextField();
        addPrefixButton = new JButton();
        deletePrefixButton = new JButton();
        pageSetupPage = new PageSetupPanel(this);
        // Built after readSettings, because its constructor fills the template combo from the
        // settings manager.
        templatesPage = new ButtonHandler(this);
        fontOptionsPage = new FontOptionsPanel(this);
        fontQueriesPage = new ActionController(this);
        okButton = new JButton();
        cancelButton = new JButton();
        CellConstraints cc = new CellConstraints();

        setTitle(bundle.getString("settings.title"));
        addWindowListener(new OwnerWindowListener(this));
        // WHEN_IN_FOCUSED_WINDOW bindings fire from any component in the dialog, but a focused
        // component's own binding for the same key is tried first, e.g. the template combo's
        // Enter.
        getRootPane().registerKeyboardAction(escapeAction, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(new CategoryActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(new ControllerActionHandler(this), KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);

        //---- settings tree ----
        DefaultMutableTreeNode root = new IconTreeNode(bundle.getString("settings.title"), null);
        // Must match NODE_KEYS index by index, since each page is added under the key at its own
        // index.
        Component[] pages = {backupPage, wordFilterPage, findPage, prefixesPanel, labelsPanel, fontQueriesPage, pageSetupPage, templatesPage, fontOptionsPage};
        IconTreeNode[] nodes = new IconTreeNode[NODE_KEYS.length];
        for (int i = 0; i < NODE_KEYS.length; i++)
        {
            nodes[i] = new IconTreeNode(bundle.getString(NODE_KEYS[i]), null);
            // Replaces the localized title given to the constructor with the key, which
            // showSelectedPage uses as card name.
            nodes[i].setUserObject(NODE_KEYS[i]); // the name of the node's page
            (NODE_PARENTS[i] < 0 ? root : nodes[NODE_PARENTS[i]]).add(nodes[i]);
            // Each page sits in a scroll pane; CardLayout shows the first card added, the general
            // page, until another is chosen.
            pagesPanel.add(new JScrollPane(pages[i]), NODE_KEYS[i]);
        }
        settingsTree.setModel(new DefaultTreeModel(root));
        // With the root hidden, the top-level nodes are the first rows, so row 0 is the general
        // node.
        settingsTree.setRootVisible(false);
        settingsTree.setShowsRootHandles(true);
        settingsTree.setCellRenderer(new FontTreeCellRenderer());
        // Single selection, so showSelectedPage has only one node to follow.
        settingsTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
        settingsTree.addTreeSelectionListener(new FontQueryTreeSelectionListener(this));

        //---- labels page ----
        labelsPanel.setLayout(new FormLayout("6dlu, 160dlu, 6dlu, 70dlu", "6dlu, pref, 4dlu, pref, 4dlu, pref, fill:120dlu:grow"));
        labelsList.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused)
            {
                super.getListCellRendererComponent(list, value, index, selected, focused);
                // Every row value comes from labels.keySet, so the lookup finds a WordLabel whose
                // colour is shown as a square icon.
                setIcon(new SquareIcon(((WordLabel) labels.get(value)).getLabelColor()));
                return this;
            }
        });
        labelsList.addListSelectionListener(e -> updateLabelButtons());
        // Spans rows 2 to 7, beside the three buttons on rows 2, 4 and 6; the last row grows with
        // the dialog.
        labelsPanel.add(new JScrollPane(labelsList), cc.xywh(2, 2, 1, 6));
        addLabelButton.setText(bundle.getString("settings.addLabel"));
        addLabelButton.addActionListener(e -> editLabel(""));
        labelsPanel.add(addLabelButton, cc.xy(4, 2));
        editLabelButton.setText(bundle.getString("settings.editLabel"));
        // Enabled only while a label is selected, so getSelectedValue is not null when this runs.
        editLabelButton.addActionListener(e -> editLabel(labelsList.getSelectedValue().toString()));
        labelsPanel.add(editLabelButton, cc.xy(4, 4));
        deleteLabelButton.setText(bundle.getString("settings.deleteLabel"));
        deleteLabelButton.addActionListener(e -> deleteLabel());
        labelsPanel.add(deleteLabelButton, cc.xy(4, 6));

        //---- cross-reference prefixes page ----
        prefixesPanel.setLayout(new FormLayout("6dlu, 160dlu, 6dlu, 70dlu", "6dlu, pref, 4dlu, pref, 4dlu, pref, fill:120dlu:grow"));
        // Enter in the field adds the prefix, the same as the add button.
        prefixField.addActionListener(e -> addPrefix());
        prefixesPanel.add(prefixField, cc.xy(2, 2));
        addPrefixButton.setText(bundle.getString("settings.addPrefix"));
        addPrefixButton.addActionListener(e -> addPrefix());
        prefixesPanel.add(addPrefixButton, cc.xy(4, 2));
        // Spans rows 4 to 7, below the field and beside the delete button.
        prefixesPanel.add(new JScrollPane(prefixesList), cc.xywh(2, 4, 1, 4));
        deletePrefixButton.setText(bundle.getString("settings.deletePrefix"));
        deletePrefixButton.addActionListener(e -> deletePrefix());
        prefixesPanel.add(deletePrefixButton, cc.xy(4, 4));

        //---- buttons ----
        okButton.setText(bundle.getString("settings.ok"));
        okButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        okButton.addActionListener(new CategoriesActionForwarder(this));
        cancelButton.setText(bundle.getString("settings.cancel"));
        cancelButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Shares the Escape action, so both end in cancel.
        cancelButton.addActionListener(escapeAction);
        JPanel buttonPanel = new JPanel(new FormLayout("60dlu, 6dlu, 60dlu", "pref"));
        buttonPanel.add(okButton, cc.xy(1, 1));
        buttonPanel.add(cancelButton, cc.xy(3, 1));

        Container contentPane = getContentPane();
        // The tree column is fixed at 110dlu; the page column starts at 330dlu and takes any extra
        // width.
        contentPane.setLayout(new FormLayout("6dlu, 110dlu, 6dlu, 330dlu:grow, 6dlu", "6dlu, fill:320dlu:grow, 6dlu, pref, 6dlu"));
        contentPane.add(new JScrollPane(settingsTree), cc.xy(2, 2));
        contentPane.add(pagesPanel, cc.xy(4, 2));
        // Right-aligned under the page column.
        contentPane.add(buttonPanel, cc.xy(4, 4, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        pack();
        // After pack, so the final size is known when the dialog is centred on its owner.
        setLocationRelativeTo(getOwner());
    }

    /** The tree of settings nodes (the labels node is the fourth child of the root). */
    public final JTree getSettingsTree()
    {
        return settingsTree;
    }

    /** The writing-index settings that the page-setup and page-numbering dialogs edit. */
    final IndexSettings getSettings()
    {
        return settingsManager.getWritingIndex();
    }

    /** The templates page, whose selector holds the selected template. */
    final ButtonHandler getSelectorPanel()
    {
        return templatesPage;
    }

    final IndexLettersXml getIndexLettersXml()
    {
        // Null until setIndexLettersXml is called.
        return indexLettersXml;
    }

    final void setIndexLettersXml(IndexLettersXml indexLettersXml)
    {
        this.indexLettersXml = indexLettersXml;
    }

    private JTree settingsTree;
    private JPanel pagesPanel;
    private BackupSettingsPanel backupPage;
    private FindPanel findPage;
    private WordFilterPanel wordFilterPage;
    private JPanel labelsPanel;
    private JList labelsList;
    private JButton addLabelButton;
    private JButton editLabelButton;
    private JButton deleteLabelButton;
    private JPanel prefixesPanel;
    private JList prefixesList;
    private JTextField prefixField;
    private JButton addPrefixButton;
    private JButton deletePrefixButton;
    private PageSetupPanel pageSetupPage;
    private ButtonHandler templatesPage;
    private FontOptionsPanel fontOptionsPage;
    private ActionController fontQueriesPage;
    private JButton okButton;
    private JButton cancelButton;

    /**
     * The following methods are package-private for the pages, listeners and workers of this dialog...
     */

    static void onAction(CategoriesImportPanel dialog)
    {
        // OK path: saves and closes.
        dialog.saveAndClose();
    }

    static void handleWindowOpened(CategoriesImportPanel dialog)
    {
        // Gives the tree the keyboard focus once the dialog is shown.
        dialog.settingsTree.requestFocus();
    }

    static void handleWindowClosing(CategoriesImportPanel dialog)
    {
        // Closing the window is handled like Cancel, so page changes are discarded.
        dialog.cancel();
    }

    static void onTreeSelectionChanged(CategoriesImportPanel dialog, TreeSelectionEvent event)
    {
        dialog.showSelectedPage(event);
    }

    static void reloadSettings(CategoriesImportPanel dialog)
    {
        // reloadSettings and applyImportedSettings both run the same reload.
        dialog.reload();
    }

    static void applyImportedSettings(CategoriesImportPanel dialog)
    {
        dialog.reload();
    }

    static void selectImportedFontQueries(CategoriesImportPanel dialog, ArrayList names, JList list)
    {
        // Same as processImportedCategories: both select the rows whose names were imported.
        selectNames(list, names);
    }

    static void processImportedCategories(CategoriesImportPanel dialog, ArrayList<String> names, JList list)
    {
        selectNames(list, names);
    }

    static String getConfigFilePath(CategoriesImportPanel dialog)
    {
        // getConfigFilePath, getSourcePath and getTargetPath all return the one settings file
        // path.
        return dialog.settingsFilePath();
    }

    static String getSourcePath(CategoriesImportPanel dialog)
    {
        return dialog.settingsFilePath();
    }

    static String getTargetPath(CategoriesImportPanel dialog)
    {
        return dialog.settingsFilePath();
    }

    static String getDatabaseFilePath(CategoriesImportPanel dialog)
    {
        // The same file the templates page deletes templates from.
        return GlobalState.getUserHomeDBFolderPath() + File.separator + filePaths.getString(StringLookup.StringDecoder.decode(-24330));
    }

    static String getLastDirectory(CategoriesImportPanel dialog)
    {
        return dialog.lastDirectory;
    }

    static void setLastPath(CategoriesImportPanel dialog, String path)
    {
        // Keeps only the parent folder; a bare file name such as "a.xml" has no parent and sets
        // null.
        dialog.lastDirectory = new File(path).getParent();
    }

    static SettingsManager getFileManager(CategoriesImportPanel dialog)
    {
        // All seven SettingsManager getters return the current manager, which reload replaces.
        return dialog.settingsManager;
    }

    static SettingsManager getFileCopier(CategoriesImportPanel dialog)
    {
        return dialog.settingsManager;
    }

    static SettingsManager getSettingsManager(CategoriesImportPanel dialog)
    {
        return dialog.settingsManager;
    }

    static SettingsManager getSettingsStore(CategoriesImportPanel dialog)
    {
        return dialog.settingsManager;
    }

    static SettingsManager getPreferences(CategoriesImportPanel dialog)
    {
        return dialog.settingsManager;
    }

    static SettingsManager getTemplateReader(CategoriesImportPanel dialog)
    {
        return dialog.settingsManager;
    }

    static SettingsManager forPanel(CategoriesImportPanel dialog)
    {
        return dialog.settingsManager;
    }

    static ProjectSettings getProxySettings(CategoriesImportPanel dialog)
    {
        // The general settings object that saveAndClose writes the general page into.
        return dialog.settingsManager.getGeneralSettings();
    }

    static TextSettings getSettings(CategoriesImportPanel dialog)
    {
        // The text settings that findInCategories reads the ignore-case flags from.
        return dialog.settingsManager.getGeneratingIndex();
    }

    static ArrayList getExistingQueries(CategoriesImportPanel dialog)
    {
        return dialog.settingsManager.getQueryTemplates();
    }

    static Dialog getDialogOwner(CategoriesImportPanel dialog)
    {
        // All five Dialog getters return this dialog, for use as a parent of dialogs and messages.
        return dialog;
    }

    static Dialog getDialogParent(CategoriesImportPanel dialog)
    {
        return dialog;
    }

    static Dialog getParentFrame(CategoriesImportPanel dialog)
    {
        return dialog;
    }

    static Dialog getParentWindow(CategoriesImportPanel dialog)
    {
        return dialog;
    }

    static Dialog getMessageText(CategoriesImportPanel dialog)
    {
        return dialog;
    }

    static JComponent getErrorField(CategoriesImportPanel dialog)
    {
        // All three return the settings tree.
        return dialog.settingsTree;
    }

    static JComponent getFocusComponent(CategoriesImportPanel dialog)
    {
        return dialog.settingsTree;
    }

    static JComponent getFocusTarget(CategoriesImportPanel dialog)
    {
        return dialog.settingsTree;
    }

    static CategoryXmlStore getStore(CategoriesImportPanel dialog)
    {
        // All three return the one category store.
        return dialog.categoryStore;
    }

    static CategoryXmlStore getExporter(CategoriesImportPanel dialog)
    {
        return dialog.categoryStore;
    }

    static CategoryXmlStore getImportController(CategoriesImportPanel dialog)
    {
        return dialog.categoryStore;
    }

    static Map<String, Integer> getFirstLineNumbers(CategoriesImportPanel dialog)
    {
        // Null before any include search or after a search with an empty word.
        return dialog.firstLineNumbers;
    }

    static Map<String, Integer> getAlternateFirstLineNumbers(CategoriesImportPanel dialog)
    {
        return dialog.alternateFirstLineNumbers;
    }

    static String getWordToFind(CategoriesImportPanel dialog)
    {
        return dialog.wordToFind;
    }

    static String getAlternateWordToFind(CategoriesImportPanel dialog)
    {
        return dialog.alternateWordToFind;
    }

    static void setTemplateSettings(CategoriesImportPanel dialog, PageNumberWriter templateSettings)
    {
        // Replaces the template read in readSettings; getTabsData and getFontFamilies then return
        // the new object.
        dialog.templateSettings = templateSettings;
    }

    static PageNumberWriter getTabsData(CategoriesImportPanel dialog)
    {
        return dialog.templateSettings;
    }

    static PageNumberWriter getFontFamilies(CategoriesImportPanel dialog)
    {
        return dialog.templateSettings;
    }

    static Vector getFontNames(CategoriesImportPanel dialog)
    {
        // getFontNames, getAvailableFonts and getRecentFiles return the same Vector; after
        // setFontNames, references to the old one are stale.
        return dialog.fontNames;
    }

    static void setFontNames(CategoriesImportPanel dialog, Vector fontNames)
    {
        dialog.fontNames = fontNames;
    }

    static Vector getAvailableFonts(CategoriesImportPanel dialog)
    {
        return dialog.fontNames;
    }

    static Vector getRecentFiles(CategoriesImportPanel dialog)
    {
        return dialog.fontNames;
    }

    static FontFactory getFontFileLister(CategoriesImportPanel dialog)
    {
        return dialog.fontFactory;
    }

    static FontManagerPanel getFontManagerPanel(CategoriesImportPanel dialog)
    {
        // Null until setFontManagerPanel or setFontListPanel, which both set this same field.
        return dialog.fontManagerPanel;
    }

    static void setFontManagerPanel(CategoriesImportPanel dialog, FontManagerPanel panel)
    {
        dialog.fontManagerPanel = panel;
    }

    static void setFontListPanel(CategoriesImportPanel dialog, FontManagerPanel panel)
    {
        dialog.fontManagerPanel = panel;
    }

    static FontChooserDialog getFontChooser(CategoriesImportPanel dialog)
    {
        // Null until setFontChooser is called.
        return dialog.fontChooser;
    }

    static void setFontChooser(CategoriesImportPanel dialog, FontChooserDialog fontChooser)
    {
        dialog.fontChooser = fontChooser;
    }
}
