/*
 * A JFrame that lists the project's words in a nine-column table: enable tick, running number,
 * title, count, pages, type, references, comment and a hidden ID. A filter list, a search row, a
 * toolbar of word actions, undo/redo and Back/Next surround the table. The word data lives in
 * GlobalState maps. fillTableAfterFilteringIt is the single path that rebuilds the rows from those
 * maps, through WordManager's current filter and the search text. Most actions change the maps,
 * record an undo state first where they need one, mark the project changed and then call that
 * method. The package-level static methods are the entry points for the listener classes, and the
 * flags singleSelect, undoing, updating, importing and editing tell those listeners which kind of
 * change is under way.
 */
package com.views.editResults;

import app.project.UpdateChecker;
import app.wordindex.TextStyle;
import app.wordindex.WordLabelMenuController;
import app.wordindex.WordManager;
import com.controllers.common.WordsDataHolder;
import com.controllers.common.LookAndFeelManager;
import com.controllers.common.MessageDialogs;
import com.controllers.common.PageNumberConverter;
import com.controllers.common.ProjectController;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;
import com.views.displayResults.DisplayResultsPanel;
import com.views.selectPDF.PdfSelectionFrame;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

import strings.StringDecoder;

/**
 * Step 3: the window where the user reviews and edits the indexed words
 * (filter list, search, results table, word actions, undo/redo, import/export, Next to step 4).
 */
public class EditResultsView extends JFrame {

    /**
     * Logger for failures handled in this view, such as printing.
     */
    static Logger log = Logger.getLogger(EditResultsView.class);
    /**
     * bundle and messages are filled from the same GlobalState.getBundle call; both names are used
     * below.
     */
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle messages = GlobalState.getBundle();

    /** filter names: WordManager.calculateFilterWordsIDs compares the filter with these bundle texts; 0 = separator */
    private static final int[] FILTER_IDS = {18955, 19011, 19069, 0, 19127, 19181, 19233, 19287, 0, 19341, 19397, 19459,
            0, 19517, 19575, 19631, 19699, 19767, 0, 19829, 19885, 19943};
    /** word formatting options of WordManager.formatSelectedWords; 2789 = append/prepend */
    private static final int[] FORMAT_IDS = {3198, 3154, 3103, 3051, 0, 3016, 2981, 2946, 0, 2908, 2872, 2832, 0, 2789, 2748};
    /**
     * The last column; resizeColumns keeps it at zero width, yet getValueAt still reads each row's
     * word ID from it.
     */
    private static final int ID_COLUMN = 8;

    /**
     * Passed in from the previous step and used for saving state, the recent-projects menu, help
     * and scrolling.
     */
    private final ProjectController projectController;
    private final LookAndFeelManager lookAndFeelManager = new LookAndFeelManager();
    private final WordManager wordManager = new WordManager();
    private final PageNumberConverter pageNumberConverter = new PageNumberConverter();
    /**
     * Created in the constructor only after initComponents, so it is still null while the
     * components are built.
     */
    private WordLabelMenuController labelController;
    private final String title = messages.getString(StringDecoder.decode(28164));
    /**
     * The mode string passed to WordEditDialog when an existing word is edited.
     */
    private final String editMode = StringDecoder.decode(10099);

    private FileMenu fileMenu;
    private ThemesMenu themesMenu;
    private HelpMenu helpMenu;
    private javax.swing.JList itemList;
    /**
     * The very objects placed in the list model, in FILTER_IDS order with JSeparator items for the
     * zero entries; applyFilter finds an entry by its toString text.
     */
    private final ArrayList<Object> filterItems = new ArrayList<>();
    private javax.swing.JTextField searchField;
    private javax.swing.JButton goButton;
    private javax.swing.JButton clearButton;
    private javax.swing.JCheckBox enableAllCheckBox;
    private ResultsTable table;
    private ResultsTableModel model;
    private TableEditListener editListener;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JScrollPane listScrollPane;
    private javax.swing.JButton addButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton mergeButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton fontButton;
    private javax.swing.JButton formatButton;
    private javax.swing.JButton toolsButton;
    private javax.swing.JButton undoButton;
    private javax.swing.JButton redoButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JButton backButton;
    private javax.swing.JButton nextButton;
    private javax.swing.JLabel wordsCountLabel;
    private JPopupMenu popupMenu;
    private JPopupMenu tableMenu;
    private JPopupMenu optionsPopupMenu;
    private JMenuItem selectAllItem;
    private JMenuItem editItem;
    private JMenuItem deleteItem;
    private JCheckBoxMenuItem sortItem;
    private JCheckBoxMenuItem filterPanelItem;
    private FontEditDialog fontDialog;
    private ShortcutKeyDispatcher keyDispatcher;

    /**
     * The bundle text of the chosen filter, passed to calculateFilterWordsIDs on every refill.
     */
    private String currentFilter;
    private Set filterIds; // the words the current filter found last
    /**
     * Set by editWord and read by deleteOldWord to find the row of the word being edited.
     */
    private String editedWordId;
    private File importFile;
    /**
     * Set when a popup hides and read by the listeners through getLastPressTime.
     */
    private long lastPressTime;
    private boolean editingAllowed;
    /**
     * True only while setWordsEnabled writes tick cells; listeners read it through isSingleSelect.
     */
    private boolean singleSelect;
    /**
     * True while undoOrRedo restores a state and refills the table; isUndoing also reports
     * updating.
     */
    private boolean undoing;
    private boolean importing;
    private boolean editing;
    private boolean updating;
    /**
     * Row heights per word ID, filled by autoSizePassedRows; keying by ID rather than by row keeps
     * a height tied to its word.
     */
    private final Map<String, Integer> rowHeights = new HashMap<>();

    /**
     * @param projectController the project controller of the indexing step (GeneratingIndexDialog.getEditData)
     */
    public EditResultsView(ProjectController projectController) {
        this.projectController = projectController;
        // The table starts on the first filter, the same entry initComponents selects in the list.
        currentFilter = bundle.getString(StringDecoder.decode(FILTER_IDS[0]));
        projectController.loadSelectedTemplateInGlobalVariables(); // the table and the font dialog show the words in the template's fonts
        initComponents();
        // The label controller must exist before the first refill, which passes it to
        // calculateFilterWordsIDs.
        labelController = new WordLabelMenuController(this);
        // The step-3 header words are set up only for a new project, not for a saved one being
        // opened.
        if (!GlobalState.isOpeningSavedProject()) {
            wordManager.initStep3HeaderAndSubHeaderWords();
        }
        // First fill: no words or rows to select and no viewport to keep.
        fillTableAfterFilteringIt(null, null, false);
        GlobalState.setCurrentFrame(this);
        projectController.checkIfProjectNeedSaving(this, title);
        enableDisableUndoRedoButtons();
        if (GlobalState.isShowToolTips()) {
            addToolTips();
        }
    }

    private static String text(String key) {
        return bundle.getString(key);
    }

    private JButton toolbarButton(String key, ActionListener listener) {
        // Toolbar buttons get a hand cursor and no focus, so a click does not take focus from the
        // table, and they start flat until hovered.
        JButton button = new JButton(text(key));
        button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        button.setFocusable(false);
        button.addActionListener(listener);
        hover(button, false);
        return button;
    }

    private void initComponents() {
        // The close box does nothing by itself; handleWindowClosing sends it to exitProgram.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle(title);
        addWindowListener(new WindowActivationHandler(this));
        addComponentListener(new ComponentResizeHandler(this));

        JMenuBar menuBar = new JMenuBar();
        fileMenu = new FileMenu(this);
        themesMenu = new ThemesMenu(this);
        helpMenu = new HelpMenu(this);
        menuBar.add(fileMenu);
        menuBar.add(themesMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);
        projectController.fillRecentProjectsMenu(this, FileMenu.getRecentProjectsMenu(fileMenu));
        projectController.initJavaHelp(this, HelpMenu.getCheckUpdatesItem(helpMenu));

        // toolbar
        addButton = toolbarButton("editResults.addButton", new ResultsActionListener(this));
        addButton.addMouseListener(new MouseExitPressHandler(this));
        addButton.addMouseMotionListener(new MouseMoveHandler(this));
        editButton = toolbarButton("editResults.editButton", new EditActionHandler(this));
        editButton.addMouseListener(new HoverPressListener(this));
        editButton.addMouseMotionListener(new EditResultsHoverMotionAdapter(this));
        mergeButton = toolbarButton("editResults.mergeButton", new MenuCommandListener(this));
        mergeButton.addMouseListener(new RowHoverPressListener(this));
        mergeButton.addMouseMotionListener(new RowMouseMoveListener(this));
        deleteButton = toolbarButton("editResults.deleteButton", new DeleteActionHandler(this));
        deleteButton.addMouseListener(new ResultsViewMouseAdapter(this));
        deleteButton.addMouseMotionListener(new MouseMoveListener(this));
        fontButton = toolbarButton("editResults.fontButton", new FontActionHandler(this));
        fontButton.addMouseListener(new TableMouseAdapter(this));
        fontButton.addMouseMotionListener(new TableMotionListener(this));
        // No action listener: AbstractButton ignores a null listener, and the format popup opens
        // from the mouse listener instead.
        formatButton = toolbarButton("editResults.formatButton", null);
        formatButton.addMouseListener(new PopupMenuPressListener(this));
        formatButton.addMouseListener(new ResultsPanelExitPressListener(this));
        formatButton.addMouseMotionListener(new ResultsPanelMouseMoveListener(this));
        toolsButton = toolbarButton("editResults.toolsButton", null);
        toolsButton.addMouseListener(new TableMenuPressListener(this));
        toolsButton.addMouseListener(new ResultsPanelExitListener(this));
        toolsButton.addMouseListener(new ResultsPanelPressListener(this));
        toolsButton.addMouseMotionListener(new ResultsPanelMoveListener(this));
        undoButton = toolbarButton("editResults.undoButton", new UndoActionHandler(this));
        undoButton.addMouseListener(new MouseHoverHandler(this));
        undoButton.addMouseMotionListener(new EditResultsTrackMotionAdapter(this));
        redoButton = toolbarButton("editResults.redoButton", new CommandActionListener(this));
        redoButton.addMouseListener(new ResultsPressExitAdapter(this));
        redoButton.addMouseMotionListener(new TableMouseMotionAdapter(this));
        saveButton = toolbarButton("editResults.saveButton", new SaveActionHandler(this));
        // Save starts enabled only if the project already has unsaved changes.
        saveButton.setEnabled(GlobalState.isProjectNeedSaving());

        // search and filter
        searchField = new JTextField(20);
        searchField.addActionListener(new EditResultsFilterListener(this));
        searchField.addKeyListener(new ResultsPanelKeyListener(this));
        goButton = toolbarButton("editResults.goButton", new ResultsGoListener(this));
        goButton.addMouseListener(new ResultsItemPressExitAdapter(this));
        goButton.addMouseMotionListener(new ResultsHoverAdapter(this));
        clearButton = toolbarButton("editResults.clearButton", new ClearFilterActionHandler(this));
        enableAllCheckBox = new JCheckBox(text("editResults.enableAllCheckBox"));
        enableAllCheckBox.addActionListener(new ToggleListener(this));

        IconComboModel listModel = new IconComboModel(this);
        itemList = new JList(listModel); // before the items: the model marks the first item added in the list
        for (int id : FILTER_IDS) {
            // A zero entry becomes a JSeparator; every other entry becomes an IconItem carrying
            // the bundle text of its key.
            Object item = id == 0 ? new JSeparator() : new ItemsHolder.IconItem(bundle.getString(StringDecoder.decode(id)));
            filterItems.add(item);
            listModel.addElement(item);
        }
        itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Wraps a DefaultListCellRenderer that also puts the item's icon on each label.
        itemList.setCellRenderer(new ToolTipListCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, selected, focus);
                label.setIcon(((ItemsHolder.IconItem) value).getIcon());
                return label;
            }
        }));
        itemList.addMouseListener(new ListMouseReleaseHandler(this));
        // The first filter is selected both in the list and in its model, matching the starting
        // currentFilter.
        itemList.setSelectedIndex(0);
        listModel.setSelectedItem(filterItems.get(0));
        listScrollPane = new JScrollPane(itemList);

        // results table
        table = new ResultsTable(this);
        // Nine columns; the tick column and the hidden ID column have empty headers.
        model = new ResultsTableModel(this, new Object[0][], new Object[] {"", text("editResults.column.number"),
                text("editResults.column.word"), text("editResults.column.count"), text("editResults.column.pages"),
                text("editResults.column.type"), text("editResults.column.references"), text("editResults.column.comment"), ""});
        table.setModel(model);
        // Reacts to cell changes. Bulk refills detach it so that rebuilding rows is not taken for
        // user edits.
        editListener = new TableEditListener(this, this);
        model.addTableModelListener(editListener);
        ResultsCellRenderer renderer = new ResultsCellRenderer();
        // One shared renderer for all four value classes, so every column looks the same.
        table.setDefaultRenderer(Object.class, renderer);
        table.setDefaultRenderer(String.class, renderer);
        table.setDefaultRenderer(Integer.class, renderer);
        table.setDefaultRenderer(Boolean.class, renderer);
        table.getColumnModel().getColumn(1).setCellRenderer(new ResultsCellRenderer()); // its own: it sets the label icon, which the shared one would carry to the next cells
        table.setRowHeight(22);
        // Sorting is on, so view rows can differ from model rows. table.getValueAt and the
        // selection indices used below are view rows.
        table.setSortable(true);
        table.addKeyListener(new CtrlAKeyListener(this));
        table.addMouseListener(new EditResultsCursorMouseAdapter(this));
        table.addMouseMotionListener(new EditResultsHoverCursorAdapter(this));
        table.addFocusListener(new FocusTrackerHandler(this));
        table.getTableHeader().addMouseListener(new ReleaseMouseAdapter(this));
        // Delete and Enter act only while the table itself has focus.
        table.registerKeyboardAction(new ResultsPanelEnabledToggleListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);
        table.registerKeyboardAction(new EnabledActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
        scrollPane = new JScrollPane(table);
        scrollPane.addMouseListener(new ClickCursorHandler(this));
        scrollPane.getViewport().addMouseMotionListener(new CursorResetMouseHandler(this));

        // popups: format options, tools, and the right-click options of a word
        popupMenu = new JPopupMenu();
        ButtonGroup formatGroup = new ButtonGroup();
        // Zero entries become separators. Every other option is a radio item in one ButtonGroup,
        // named by its text. The 2789 option gets its own listener, and all others share
        // ResultsPanelRadioListener.
        for (int id : FORMAT_IDS) {
            if (id == 0) {
                popupMenu.addSeparator();
                continue;
            }
            String option = bundle.getString(StringDecoder.decode(id));
            ItemMenuRadioButton item = new ItemMenuRadioButton(this, option);
            item.setName(option);
            item.addActionListener(id == 2789 ? new AppendPrependMenuHandler(this) : new ResultsPanelRadioListener(this));
            formatGroup.add(item);
            popupMenu.add(item);
        }
        popupMenu.addPopupMenuListener(new PopupVisibilityListener(this));

        tableMenu = new JPopupMenu();
        tableMenu.add(menuItem("editResults.findDuplicatesItem", new FindDuplicatesActionHandler(this)));
        tableMenu.add(menuItem("editResults.mergePluralsItem", new ToolActionListener(this)));
        tableMenu.addSeparator();
        tableMenu.add(menuItem("editResults.importItem", new ResultsBrowseListener(this)));
        tableMenu.add(menuItem("editResults.exportItem", new ExportActionHandler(this)));
        tableMenu.add(menuItem("editResults.printItem", new PrintActionHandler(this)));
        tableMenu.addSeparator();
        tableMenu.add(menuItem("editResults.showEnabledItem", new ShowCheckedListener(this)));
        // Starts checked, matching the filter list being visible at start.
        filterPanelItem = new JCheckBoxMenuItem(text("editResults.filterPanelItem"), true);
        filterPanelItem.addActionListener(new ToggleViewListener(this));
        tableMenu.add(filterPanelItem);
        // Starts checked, matching table.setSortable(true) above.
        sortItem = new JCheckBoxMenuItem(text("editResults.sortItem"), true);
        sortItem.addActionListener(new ToggleSortListener(this));
        tableMenu.add(sortItem);
        tableMenu.add(menuItem("editResults.refreshItem", new RefreshActionHandler(this)));
        tableMenu.addPopupMenuListener(new PopupVisibilityListener(this));

        optionsPopupMenu = new JPopupMenu();
        editItem = new ResultsPanelMenuItem(this, text("editResults.editItem"));
        editItem.addActionListener(new EditMenuListener(this));
        optionsPopupMenu.add(editItem);
        optionsPopupMenu.add(optionsItem("editResults.duplicateItem", new CopyActionHandler(this)));
        optionsPopupMenu.add(optionsItem("editResults.enableItem", new ResultsPanelRunListener(this)));
        optionsPopupMenu.add(optionsItem("editResults.subHeadersItem", new ItemActionListener(this)));
        optionsPopupMenu.add(optionsItem("editResults.manageLabelsItem", new ThemesActionHandler(this)));
        optionsPopupMenu.addSeparator();
        selectAllItem = optionsItem("editResults.selectAllItem", new SelectAllActionHandler(this));
        optionsPopupMenu.add(selectAllItem);
        deleteItem = optionsItem("editResults.deleteItem", new ResultsPanelDeleteListener(this));
        optionsPopupMenu.add(deleteItem);

        // bottom bar
        backButton = toolbarButton("editResults.backButton", new EditResultsActionListener(this));
        nextButton = toolbarButton("editResults.nextButton", new ResultsOpenListener(this));
        wordsCountLabel = new JLabel();
        // The auto-save notice label is created here and then placed in the bottom bar.
        GlobalState.setAutoSaveNotificationsLabel(new JLabel());

        // The ten toolbar buttons sit in columns 1 to 19. The gaps are 2dlu except 8dlu before
        // undo and before save, which separates the word actions, undo/redo and save; the last
        // column takes the spare width.
        JPanel toolbar = new JPanel(new FormLayout(
                "pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 8dlu, pref, 2dlu, pref, 8dlu, pref, fill:pref:grow",
                "pref"));
        // One CellConstraints is reused for every panel, since each call fills it anew.
        CellConstraints cc = new CellConstraints();
        JButton[] buttons = {addButton, editButton, mergeButton, deleteButton, fontButton, formatButton, toolsButton, undoButton, redoButton, saveButton};
        for (int i = 0; i < buttons.length; i++) {
            toolbar.add(buttons[i], cc.xy(1 + 2 * i, 1));
        }
        JPanel searchPanel = new JPanel(new FormLayout("pref, 4dlu, fill:pref:grow, 2dlu, pref, 2dlu, pref", "pref"));
        searchPanel.add(enableAllCheckBox, cc.xy(1, 1));
        searchPanel.add(searchField, cc.xy(3, 1));
        searchPanel.add(goButton, cc.xy(5, 1));
        searchPanel.add(clearButton, cc.xy(7, 1));
        JPanel bottom = new JPanel(new FormLayout("pref, 8dlu, fill:pref:grow, 4dlu, pref, 4dlu, pref", "pref"));
        bottom.add(wordsCountLabel, cc.xy(1, 1));
        bottom.add(GlobalState.getAutoSaveNotificationsLabel(), cc.xy(3, 1));
        bottom.add(backButton, cc.xy(5, 1));
        bottom.add(nextButton, cc.xy(7, 1));

        getContentPane().setLayout(new FormLayout("4dlu, 120dlu, 4dlu, fill:0dlu:grow, 4dlu", // 0dlu: the table scrolls instead of widening the window
                "4dlu, pref, 4dlu, pref, 2dlu, fill:pref:grow, 4dlu, pref, 4dlu"));
        // The filter list occupies column 2 across rows 4 to 6, beside the search row and the
        // table.
        getContentPane().add(toolbar, cc.xyw(2, 2, 3));
        getContentPane().add(searchPanel, cc.xy(4, 4));
        getContentPane().add(listScrollPane, cc.xywh(2, 4, 1, 3));
        getContentPane().add(scrollPane, cc.xy(4, 6));
        getContentPane().add(bottom, cc.xyw(2, 8, 3));

        // window-wide keys
        int menuMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        JComponent root = getRootPane();
        // Window-wide keys: menu+F, F5 to refresh, menu+Z to undo, menu+Y with the redo button's
        // listener class, and menu+Shift+N.
        root.registerKeyboardAction(new FocusSelectAllListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_F, menuMask), JComponent.WHEN_IN_FOCUSED_WINDOW);
        root.registerKeyboardAction(new RefreshActionHandler(this), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        root.registerKeyboardAction(new UndoListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_Z, menuMask), JComponent.WHEN_IN_FOCUSED_WINDOW);
        root.registerKeyboardAction(new CommandActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_Y, menuMask), JComponent.WHEN_IN_FOCUSED_WINDOW);
        root.registerKeyboardAction(new ShortcutListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_N, menuMask | InputEvent.SHIFT_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Only created here; activated() registers it with the focus manager, and both step
        // changes remove it.
        keyDispatcher = new ShortcutKeyDispatcher(this);

        setSize(1100, 700);
        setLocationRelativeTo(null);
    }

    private JMenuItem menuItem(String key, ActionListener listener) {
        JMenuItem item = new DisabledAwareMenuItem(this, text(key));
        item.addActionListener(listener);
        return item;
    }

    private JMenuItem optionsItem(String key, ActionListener listener) {
        JMenuItem item = new ResultsPanelMenuItem(this, text(key));
        item.addActionListener(listener);
        return item;
    }

    private static void hover(AbstractButton button, boolean over) {
        // A button is raised only when hovered and enabled, so a disabled button stays flat.
        button.setContentAreaFilled(over && button.isEnabled());
        button.setBorderPainted(over && button.isEnabled());
    }

    // ------------------------------------------------------------------ table content

    /**
     * Refills the table with the words of the current filter and search; selects the given word IDs, or else the given
     * rows. keepSelection keeps the visible part of the table instead of scrolling to the selection.
     */
    public final void fillTableAfterFilteringIt(ArrayList wordsIDs, ArrayList<Integer> selectedRows, boolean keepSelection) {
        // The visible area is taken before the rows change, so keepSelection can scroll back to
        // it.
        Rectangle visible = table.getVisibleRect();
        // The filter is recomputed on every refill, so words added, deleted or changed appear
        // under the filter's current rules.
        Set ids = wordManager.calculateFilterWordsIDs(currentFilter, false, null, labelController);
        if (ids == null) { // the shown filter's question was cancelled: the words it found stay
            // The last result is reused, minus IDs no longer in the titles map (for example,
            // deleted words). retainAll changes the stored set itself.
            ids = filterIds;
            ids.retainAll(GlobalState.getWordsTitlesMap().keySet());
        }
        // The unsearched filter result is stored, so a later cancelled filter question can fall
        // back to it.
        filterIds = ids;
        // The search is trimmed and lower-cased before WordManager narrows the IDs with it.
        String search = searchField.getText().trim().toLowerCase();
        if (!search.isEmpty()) {
            ids = wordManager.searchTable(ids, search);
        }
        Map titles = GlobalState.getWordsTitlesMap();
        Map counts = GlobalState.getWordsCountMap();
        Map comments = GlobalState.getWordsCommentsMap();
        Map references = GlobalState.getWordsReferencesPrefixesMap();
        // The edit listener is detached while the rows are replaced and attached again once all
        // rows are in.
        model.removeTableModelListener(editListener);
        model.setRowCount(0);
        int number = 0;
        for (Object id : ids) {
            // The pages cell comes from either the grouped pages string or the page list flattened
            // without spaces, depending on the global setting.
            String pages = GlobalState.isGroupPagesNumbers() ? (String) GlobalState.getWordsPagesGroupedMap().get(id)
                    : pageNumberConverter.convertArrayListToStringWithoutSpaces((ArrayList) GlobalState.getWordsPagesMap().get(id));
            // The number column counts rows in fill order: 1, 2, 3 and so on. A missing reference
            // or comment shows as an empty string.
            model.addRow(new Object[] {wordManager.isWordEnabled((String) id), ++number, titles.get(id), counts.get(id),
                    pages, wordManager.getWordIDType((String) id), references.containsKey(id) ? references.get(id) : "",
                    comments.containsKey(id) ? comments.get(id) : "", id});
        }
        model.addTableModelListener(editListener);
        resizeColumns();
        // Selecting by word IDs wins over selecting by row indices; with both null, nothing is
        // selected.
        if (wordsIDs != null) {
            for (int row = 0; row < table.getRowCount(); row++) {
                if (wordsIDs.contains(table.getValueAt(row, ID_COLUMN))) {
                    table.addRowSelectionInterval(row, row);
                }
            }
        } else if (selectedRows != null) {
            wordManager.selectTableRowsUsingIndices(table, selectedRows);
        }
        // keepSelection restores the earlier viewport; otherwise the table scrolls smoothly to the
        // first selected row, if there is one.
        if (keepSelection) {
            table.scrollRectToVisible(visible);
        } else if (table.getSelectedRow() >= 0) {
            projectController.smoothScrollToTableRow(table, table.getSelectedRow());
        }
        // The enable-all box is cleared after every refill, so its state never claims more than
        // the user just chose.
        enableAllCheckBox.setSelected(false);
        updateTableState();
    }

    public final ArrayList<Integer> getIndicesOfAllSelectedRows() {
        ArrayList<Integer> rows = new ArrayList<>();
        for (int row : table.getSelectedRows()) {
            rows.add(row);
        }
        return rows;
    }

    /**
     * The IDs come in the order of the selected view rows.
     */
    public final ArrayList getWordsIDsOfAllSelectedRows() {
        ArrayList ids = new ArrayList();
        for (int row : table.getSelectedRows()) {
            ids.add(table.getValueAt(row, ID_COLUMN));
        }
        return ids;
    }

    /** Sets the comment (status) of an added/edited word and shows it selected. */
    public final void refreshTable(String wordID, String comment) {
        GlobalState.getWordsCommentsMap().put(wordID, comment);
        ArrayList ids = new ArrayList();
        ids.add(wordID);
        fillTableAfterFilteringIt(ids, null, false);
    }

    /** Sets the comments (statuses) of merged words and shows them selected. */
    public final void refreshTable(ArrayList wordsIDs, ArrayList comments) {
        // Comments are paired with IDs by index, so comments needs at least as many entries as
        // wordsIDs.
        for (int i = 0; i < wordsIDs.size(); i++) {
            GlobalState.getWordsCommentsMap().put(wordsIDs.get(i), comments.get(i));
        }
        fillTableAfterFilteringIt(wordsIDs, null, false);
    }

    /** Removes the row of the word that is being edited (WordEditor.editWord, before refreshTable). */
    public final void deleteOldWord() {
        model.removeTableModelListener(editListener); // it reads the table before the table has dropped the row
        // Counting down means a removal does not shift the rows still to be checked; every row
        // with the edited ID is removed.
        for (int row = model.getRowCount() - 1; row >= 0; row--) {
            if (model.getValueAt(row, ID_COLUMN).equals(editedWordId)) {
                model.removeRow(row);
            }
        }
        model.addTableModelListener(editListener);
    }

    /** Makes the given rows as high as the fonts of their words need. */
    public final void autoSizePassedRows(ArrayList rows) {
        for (Object row : rows) {
            String id = (String) table.getValueAt((Integer) row, ID_COLUMN);
            TextStyle style = (TextStyle) GlobalState.getWordsFontsMap().get(id);
            if (style != null) {
                // The height is the font's line height plus 6, but never under 22. Example: a font
                // height of 20 gives 26, and one of 14 gives 22.
                int height = Math.max(22, table.getFontMetrics(style.getFont()).getHeight() + 6);
                rowHeights.put(id, height);
                table.setRowHeight((Integer) row, height);
            }
        }
    }

    private void resizeColumns() {
        // Preferred widths in column order; the ID column alone also gets its minimum and maximum
        // set to 0 so it stays hidden.
        int[] widths = {40, 50, 260, 60, 220, 110, 160, 120, 0};
        for (int i = 0; i < widths.length; i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            column.setPreferredWidth(widths[i]);
            if (i == ID_COLUMN) {
                column.setMinWidth(0);
                column.setMaxWidth(0);
            }
        }
    }

    private void updateTableState() {
        // While the editing flag is set, the count and the button states are left alone.
        if (editing) {
            return;
        }
        int enabled = 0;
        for (int row = 0; row < table.getRowCount(); row++) {
            // Counts the shown rows whose tick column holds true.
            if ((Boolean) table.getValueAt(row, 0)) {
                enabled++;
            }
        }
        // Shows the number of rows and how many of them are enabled.
        wordsCountLabel.setText(MessageFormat.format(text("editResults.wordsCount"), table.getRowCount(), enabled));
        updateButtonsState();
    }

    private void updateButtonsState() {
        int selected = table.getSelectedRowCount();
        // Edit needs exactly one selected row, merge needs two or more, and delete, font and
        // format need at least one. Select-all needs at least two rows. Next needs any word in the
        // project, shown or not.
        editButton.setEnabled(selected == 1);
        editItem.setEnabled(selected == 1);
        mergeButton.setEnabled(selected > 1);
        deleteButton.setEnabled(selected > 0);
        deleteItem.setEnabled(selected > 0);
        fontButton.setEnabled(selected > 0);
        formatButton.setEnabled(selected > 0);
        selectAllItem.setEnabled(table.getRowCount() > 1);
        nextButton.setEnabled(!GlobalState.getWordsTitlesMap().isEmpty());
    }

    /** Enables (enable = true) or disables the words of the given rows as one undo step. */
    private void setWordsEnabled(int[] rows, boolean enable) {
        ArrayList ids = new ArrayList();
        ArrayList<Integer> changed = new ArrayList<>();
        for (int row : rows) {
            // Only rows whose tick differs from the target change. Example: rows 2 and 5 selected,
            // row 2 already enabled, enable = true: only row 5 changes.
            if ((Boolean) table.getValueAt(row, 0) != enable) {
                ids.add(table.getValueAt(row, ID_COLUMN));
                changed.add(row);
            }
        }
        // Nothing would change, so no undo step is recorded and no refill happens.
        if (ids.isEmpty()) {
            return;
        }
        String state = text(enable ? "editResults.undo.enable" : "editResults.undo.disable");
        // Only disabling goes through WordManager's safety check; a refusal leaves everything as
        // it was.
        if (!enable && !wordManager.isDisablingOrEditingWordsSafe(ids, state)) {
            return;
        }
        // If the safety check already created an undo state, the flag is reset and only the
        // buttons refresh. Otherwise one undo state is added here, tagged with the first changed
        // ID.
        if (wordManager.isSafetyUndoPojoCreated()) {
            wordManager.setSafetyUndoPojoCreated(false);
            enableDisableUndoRedoButtons();
        } else {
            addStateToUndoPojosList(state, (String) ids.get(0));
        }
        // The selected rows are captured before the writes, so the refill can restore them.
        ArrayList<Integer> selection = getIndicesOfAllSelectedRows();
        // The writes go through the table into the model and on to the edit listener; singleSelect
        // stays true only around them.
        singleSelect = true;
        for (int row : changed) {
            table.setValueAt(enable, row, 0);
        }
        singleSelect = false;
        markProjectChanged();
        // The refill keeps the viewport and reselects the same row indices.
        fillTableAfterFilteringIt(null, selection, true);
    }

    /** Moves a word to its enabled status (TableEditListener). */
    private void enableWord(String wordID) {
        Map comments = GlobalState.getWordsCommentsMap();
        Object comment = comments.get(wordID);
        // Each disabled comment text maps to its enabled counterpart: 6635 is removed, and 6681,
        // 6712 and 6742 become 3550, 9316 and 3946. disableWord applies the reverse pairs.
        if (bundle.getString(StringDecoder.decode(6635)).equals(comment)) {
            comments.remove(wordID);
        } else if (bundle.getString(StringDecoder.decode(6681)).equals(comment)) {
            comments.put(wordID, bundle.getString(StringDecoder.decode(3550)));
        } else if (bundle.getString(StringDecoder.decode(6712)).equals(comment)) {
            comments.put(wordID, bundle.getString(StringDecoder.decode(9316)));
        } else if (bundle.getString(StringDecoder.decode(6742)).equals(comment)) {
            comments.put(wordID, bundle.getString(StringDecoder.decode(3946)));
        }
        // Repaints right away, since the comment map changed outside the table model.
        table.repaint();
    }

    /** Moves a word to its disabled status (TableEditListener). */
    private void disableWord(String wordID) {
        Map comments = GlobalState.getWordsCommentsMap();
        Object comment = comments.get(wordID);
        // A word with no comment gets the first disabled text; a comment outside the listed texts
        // is left unchanged.
        if (comment == null) {
            comments.put(wordID, bundle.getString(StringDecoder.decode(6635)));
        } else if (bundle.getString(StringDecoder.decode(3550)).equals(comment)) {
            comments.put(wordID, bundle.getString(StringDecoder.decode(6681)));
        } else if (bundle.getString(StringDecoder.decode(9316)).equals(comment)) {
            comments.put(wordID, bundle.getString(StringDecoder.decode(6712)));
        } else if (bundle.getString(StringDecoder.decode(3946)).equals(comment)) {
            comments.put(wordID, bundle.getString(StringDecoder.decode(6742)));
        }
        table.repaint();
    }

    private void markProjectChanged() {
        // Marks the project as needing a save and enables both the save button and the File menu's
        // save item.
        projectController.projectNeedSaving(this);
        saveButton.setEnabled(true);
        getSaveMenuItem(this).setEnabled(true);
    }

    // ------------------------------------------------------------------ undo / redo

    public final void addStateToUndoPojosList(String undoText, String wordID) {
        // A new undo state clears the redo list, so a redo cannot jump over the new change.
        wordManager.addStateToUndoPojosList(undoText, wordID);
        wordManager.resetRedoList();
        enableDisableUndoRedoButtons();
    }

    public final void enableDisableUndoRedoButtons() {
        ArrayList undoList = GlobalState.getUndoPojosList();
        ArrayList redoList = GlobalState.getRedoPojosList();
        undoButton.setEnabled(!undoList.isEmpty());
        redoButton.setEnabled(!redoList.isEmpty());
        // Each tooltip names the action, followed by the caption of the last entry in its list,
        // which is the step that will be undone or redone.
        undoButton.setToolTipText(undoList.isEmpty() ? null
                : text("editResults.undoButton") + " " + ((WordsDataHolder) undoList.get(undoList.size() - 1)).getUndoRedoCaption());
        redoButton.setToolTipText(redoList.isEmpty() ? null
                : text("editResults.redoButton") + " " + ((WordsDataHolder) redoList.get(redoList.size() - 1)).getUndoRedoCaption());
    }

    private void undoOrRedo(boolean undo) {
        // An empty list means nothing happens, not even a refill.
        if ((undo ? GlobalState.getUndoPojosList() : GlobalState.getRedoPojosList()).isEmpty()) {
            return;
        }
        // The flag stays set through the refill, so listeners reached during it see the restore as
        // one.
        undoing = true;
        if (undo) {
            wordManager.undoState();
        } else {
            wordManager.redoState();
        }
        // The labels map is brought up to date before the refill, which reads it through the
        // filter.
        labelController.updateWordsLabelsMap();
        // The same row indices are reselected and the viewport is kept.
        fillTableAfterFilteringIt(null, getIndicesOfAllSelectedRows(), true);
        undoing = false;
        enableDisableUndoRedoButtons();
        markProjectChanged();
    }

    // ------------------------------------------------------------------ word actions

    private void addWord() {
        new WordEditDialog(this, StringDecoder.decode(3622)).setVisible(true);
    }

    private void editWord() {
        if (table.getSelectedRowCount() == 1) {
            // Stored so deleteOldWord can find this word's row once the dialog saves it.
            editedWordId = (String) table.getValueAt(table.getSelectedRow(), ID_COLUMN);
            new WordEditDialog(this, editedWordId, editMode).setVisible(true);
        }
    }

    private void mergeWords() {
        if (table.getSelectedRowCount() > 1) {
            new WordEditDialog(this, getWordsIDsOfAllSelectedRows(), StringDecoder.decode(3626)).setVisible(true);
        }
    }

    private void editSubHeaders() {
        if (table.getSelectedRowCount() == 1) {
            ArrayList locked = getWordsIDsOfAllSelectedRows();
            // The sub-header dialog gets the selected word as locked and its first-level children
            // from the types map.
            ArrayList children = wordManager.getWordFirstLevelChildrenIDs((String) locked.get(0), GlobalState.getWordsTypesMap());
            new ItemFilterDialog(this, locked, children).setVisible(true);
        }
    }

    private void deleteWords() {
        ArrayList ids = getWordsIDsOfAllSelectedRows();
        // No selection, or any answer but Yes, leaves the words untouched.
        if (ids.isEmpty() || MessageDialogs.showConfirmDialogAndBeep(this, null, text("editResults.deleteConfirm"),
                text("editResults.deleteButton"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
            return;
        }
        String state = text("editResults.undo.delete");
        if (!wordManager.isDisablingOrEditingWordsSafe(ids, state)) {
            return;
        }
        if (wordManager.isSafetyUndoPojoCreated()) {
            wordManager.setSafetyUndoPojoCreated(false);
            enableDisableUndoRedoButtons();
        } else {
            addStateToUndoPojosList(state, (String) ids.get(0));
        }
        // Each deleted ID is removed from other words' references, from the global maps and from
        // the labels map.
        for (Object id : ids) {
            wordManager.removeReferencedWord((String) id);
            wordManager.removeWordFromGlobalVariables((String) id);
            GlobalState.getWordsLabelsMap().remove(id);
        }
        markProjectChanged();
        fillTableAfterFilteringIt(null, null, false);
    }

    private void duplicateWords() {
        ArrayList<Integer> rows = getIndicesOfAllSelectedRows();
        if (!rows.isEmpty()) {
            // The undo state is recorded before duplicating, with no safety check, tagged with the
            // first selected ID.
            addStateToUndoPojosList(text("editResults.undo.duplicate"), (String) table.getValueAt(rows.get(0), ID_COLUMN));
            ArrayList newIds = wordManager.duplicateWords(table, rows);
            markProjectChanged();
            // The new copies come back selected.
            fillTableAfterFilteringIt(newIds, null, false);
        }
    }

    private void editFont() {
        if (table.getSelectedRowCount() > 0) {
            // A new font dialog each time, kept in fontDialog so getOptionsDialog can return it.
            fontDialog = new FontEditDialog(this);
            fontDialog.loadWordFont(getIndicesOfAllSelectedRows(), getWordsIDsOfAllSelectedRows());
            fontDialog.setVisible(true);
        }
    }

    private void formatWords(String option) {
        wordManager.formatSelectedWords(getWordsIDsOfAllSelectedRows(), this, option);
    }

    private void importWords() {
        JFileChooser chooser = new JFileChooser();
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.addChoosableFileFilter(new FileNameExtensionFilter(text("editResults.importFilter"),
                GlobalState.getPathsFile().getString(StringDecoder.decode(15637)).replace(".", ""), "txt"));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            importFile = chooser.getSelectedFile();
            // The flag is set before the worker starts and stays true until set back through
            // setImporting.
            importing = true;
            new ImportWordsWorker(this).execute();
        }
    }

    private void printTable() {
        try {
            // Prints fitted to the page width, with the window title as header and the page number
            // as footer.
            table.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat(getTitle()), new MessageFormat("{0}"));
        } catch (PrinterException e) {
            log.debug("printing the words table failed", e);
            MessageDialogs.showMessageDialogAndBeep(this, null, e.getMessage(), text("editResults.printItem"), JOptionPane.ERROR_MESSAGE);
        }
    }

    private void search() {
        // The search keeps the selected words and the viewport.
        fillTableAfterFilteringIt(getWordsIDsOfAllSelectedRows(), null, true);
    }

    private void clearSearchAndFilter() {
        searchField.setText("");
        // Clearing also sets the filter back to the first list entry.
        itemList.setSelectedIndex(0);
        applyFilter(this, itemList.getSelectedValue().toString());
        fillTableAfterFilteringIt(getWordsIDsOfAllSelectedRows(), null, true);
    }

    private void refresh() {
        fillTableAfterFilteringIt(getWordsIDsOfAllSelectedRows(), null, true);
    }

    private void manageLabels() {
        WordLabelMenuController.openLabelSettingsDialog(labelController);
    }

    private void goToNextStep() {
        // The dispatcher is removed before leaving, so this window's shortcuts stop firing in the
        // next step.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyDispatcher);
        DisplayResultsPanel panel = new DisplayResultsPanel(this);
        GlobalState.setDisplayResultsView(panel);
        panel.setVisible(true);
        setVisible(false);
    }

    private void goToPreviousStep() {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyDispatcher);
        new PdfSelectionFrame(false).loadProjectNewValues(2);
        setVisible(false);
    }

    private void exitProgram() {
        projectController.exitProgram(this);
    }

    private void showTableMenu(MouseEvent e) {
        // A right click below the last row shows no menu.
        int row = table.rowAtPoint(e.getPoint());
        if (row < 0) {
            return;
        }
        // Right-clicking an unselected row selects only that row; right-clicking a selected row
        // keeps a multi-row selection.
        if (!table.isRowSelected(row)) {
            table.setRowSelectionInterval(row, row);
        }
        // The index passed is the position just before selectAllItem in the options menu.
        labelController.enableWordLabelMenuItem(row, optionsPopupMenu.getComponentIndex(selectAllItem) - 1);
        updateButtonsState();
        optionsPopupMenu.show(table, e.getX(), e.getY());
    }

    // ------------------------------------------------------------------ window

    /** Fits the window to the screen (maximized if the program opens maximized) and the columns to the window. */
    public final void resizeWindow() {
        if (GlobalState.isOpenProgramMaximized()) {
            // Maximises only when the program is set to open maximised; the columns are resized
            // either way.
            setExtendedState(MAXIMIZED_BOTH);
        }
        resizeColumns();
        table.requestFocusInWindow();
    }

    public final void addToolTips() {
        // Parallel arrays: key i belongs to button i. Undo and redo are left out because
        // enableDisableUndoRedoButtons sets their tooltips.
        String[] keys = {"add", "edit", "merge", "delete", "font", "format", "tools", "save", "go", "clear", "back", "next"};
        JButton[] buttons = {addButton, editButton, mergeButton, deleteButton, fontButton, formatButton, toolsButton, saveButton,
            goButton, clearButton, backButton, nextButton};
        for (int i = 0; i < keys.length; i++) {
            buttons[i].setToolTipText(text("editResults." + keys[i] + "Button.tip"));
        }
        searchField.setToolTipText(text("editResults.searchField.tip"));
    }

    public final void removeToolTips() {
        for (JButton button : new JButton[] {addButton, editButton, mergeButton, deleteButton, fontButton, formatButton, toolsButton,
            saveButton, goButton, clearButton, backButton, nextButton}) {
            button.setToolTipText(null);
        }
        searchField.setToolTipText(null);
    }

    /** Hand cursor over the enable check boxes of the first column. */
    public final void setHandCursorOnFirstColumn(MouseEvent e) {
        // The cursor follows the column under the mouse: a hand over column 0, the default
        // elsewhere.
        setCursor(Cursor.getPredefinedCursor(table.columnAtPoint(e.getPoint()) == 0 ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    private void activated() {
        GlobalState.setCurrentFrame(this);
        projectController.checkIfProjectNeedSaving(this, title);
        KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // Removing before adding keeps the dispatcher registered once, however often the window is
        // activated.
        manager.removeKeyEventDispatcher(keyDispatcher);
        manager.addKeyEventDispatcher(keyDispatcher);
        GlobalState.setKeyEventDispatcher(keyDispatcher);
    }

    public final JButton getSaveButton() {
        return saveButton;
    }

    public final JTable getEditResultsTable() {
        return table;
    }

    public final JPopupMenu getOptionsPopupMenu() {
        return optionsPopupMenu;
    }

    // ------------------------------------------------------------------ accessors for the package's listeners

    static ResultsTable getTable(EditResultsView v) { return v.table; }
    static JTable getActiveResultsTable(EditResultsView v) { return v.table; }
    static JScrollPane getScrollPane(EditResultsView v) { return v.scrollPane; }
    static JCheckBox getCheckBox(EditResultsView v) { return v.enableAllCheckBox; }
    static JCheckBox getSelectAllCheckBox(EditResultsView v) { return v.enableAllCheckBox; }
    static JMenuItem getSelectAllItem(EditResultsView v) { return v.selectAllItem; }
    static JMenuItem getSaveMenuItem(EditResultsView v) { return v.fileMenu.getItem(4); } // FileMenu: new, open, recent, separator, save
    static JButton getSaveButton(EditResultsView v) { return v.saveButton; }
    static JButton getDeleteButton(EditResultsView v) { return v.deleteButton; }
    static Component getActionComponent(EditResultsView v) { return v.editButton; }
    static AbstractButton getActionTarget(EditResultsView v) { return v.editButton; }
    static JTextField getSearchField(EditResultsView v) { return v.searchField; }
    static JList getItemList(EditResultsView v) { return v.itemList; }
    static ArrayList<Object> getItems(EditResultsView v) { return v.filterItems; }
    static JPopupMenu getPopupMenu(EditResultsView v) { return v.popupMenu; }
    static JComponent getPopupAnchor(EditResultsView v) { return v.formatButton; }
    static JPopupMenu getTableMenu(EditResultsView v) { return v.tableMenu; }
    static JComponent getTableAnchor(EditResultsView v) { return v.toolsButton; }
    static long getLastPressTime(EditResultsView v) { return v.lastPressTime; }
    static JDialog getOptionsDialog(EditResultsView v) { return v.fontDialog; }
    static JFrame getParentFrame(EditResultsView v) { return v; }
    static JFrame getFrame(EditResultsView v) { return v; }
    /**
     * The frame argument, not v, becomes the current frame.
     */
    static void setCurrentFrame(EditResultsView v, JFrame frame) { GlobalState.setCurrentFrame(frame); }
    static Component getCursorState(EditResultsView v) { return v.table; }
    static File getImportFile(EditResultsView v) { return v.importFile; }
    static ProjectController getProjectHandler(EditResultsView v) { return v.projectController; }
    static String getProjectFilter(EditResultsView v) { return v.title; }
    static LookAndFeelManager getThemesHandler(EditResultsView v) { return v.lookAndFeelManager; }
    static WordLabelMenuController getLabelsHandler(EditResultsView v) { return v.labelController; }
    static WordLabelMenuController getLabelController(EditResultsView v) { return v.labelController; }
    static WordManager getSafetyHandler(EditResultsView v) { return v.wordManager; }
    static WordManager getDuplicateFinder(EditResultsView v) { return v.wordManager; }
    static WordManager getWordStore(EditResultsView v) { return v.wordManager; }
    static Map<String, String> getStatuses(EditResultsView v) { return GlobalState.getWordsCommentsMap(); }
    static Map<String, TextStyle> getFontStyles(EditResultsView v) { return GlobalState.getWordsFontsMap(); }
    static Map<String, String> getHeaderTypes(EditResultsView v) { return GlobalState.getWordsTypesMap(); }
    static String getHeaderLabel(EditResultsView v) { return bundle.getString(StringDecoder.decode(1368)); }
    static Map<String, Integer> getRowHeights(EditResultsView v) { return v.rowHeights; }
    static Map<String, ArrayList<String>> getGroupedPages(EditResultsView v) { return GlobalState.getWordsPagesMap(); }
    static LinkedHashMap getWordsMap(EditResultsView v) { return GlobalState.getWordsTitlesMap(); }
    static boolean isEditingAllowed(EditResultsView v) { return v.editingAllowed; }
    static boolean isSingleSelect(EditResultsView v) { return v.singleSelect; }
    /**
     * Reports true during an undo or redo and also while updating is set.
     */
    static boolean isUndoing(EditResultsView v) { return v.undoing || v.updating; }
    static boolean isImporting(EditResultsView v) { return v.importing; }
    static void setImporting(EditResultsView v, boolean importing) { v.importing = importing; }
    static void setEditing(EditResultsView v, boolean editing) { v.editing = editing; }
    static void setUpdating(EditResultsView v, boolean updating) { v.updating = updating; }

    /** Marks the chosen filter in the list and makes it the table's filter (asks for its value where the filter needs one). */
    static void applyFilter(EditResultsView v, String filter) {
        // The filter's IDs are computed here with true as the second argument; a null result keeps
        // the current filter.
        if (v.wordManager.calculateFilterWordsIDs(filter, true, null, v.labelController) == null) {
            filter = v.currentFilter; // its question was cancelled: the table keeps the filter it had
        }
        for (Object item : v.filterItems) {
            // The list entry is matched by its text and selected both in the model and in the
            // list, scrolled into view.
            if (item.toString().equals(filter)) {
                ((IconComboModel) v.itemList.getModel()).setSelectedItem(item);
                v.itemList.setSelectedValue(item, true);
            }
        }
        // This does not refill the table; callers such as clearSearchAndFilter and onShowChecked
        // refill right after.
        v.currentFilter = filter;
    }

    static void selectWord(EditResultsView v, String wordID, int row) { v.enableWord(wordID); }
    static void unselectWord(EditResultsView v, String wordID, int row) { v.disableWord(wordID); }

    /** After an import: the project changed. Called from the import worker's thread. */
    static void updateView(EditResultsView v, boolean changed) {
        if (changed) {
            // The update is posted to the event thread, since this runs on the import worker's
            // thread.
            SwingUtilities.invokeLater(v::markProjectChanged);
        }
    }

    /** Search field keys: Escape clears the search, Down moves to the table. */
    static void invokeKey(EditResultsView v, KeyEvent e) {
        // Escape empties the field and refills. Down moves focus to the table and selects its
        // first row, but only if there are rows.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            v.searchField.setText("");
            v.search();
        } else if (e.getKeyCode() == KeyEvent.VK_DOWN && v.table.getRowCount() > 0) {
            v.table.requestFocusInWindow();
            v.table.setRowSelectionInterval(0, 0);
        }
    }

    static void onMouseReleased(EditResultsView v, MouseEvent e) {
        // A right click or popup trigger opens the word menu. A double click edits the word,
        // except on column 0, where the tick is.
        if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
            v.showTableMenu(e);
        } else if (e.getClickCount() == 2 && v.table.columnAtPoint(e.getPoint()) > 0) {
            v.editWord();
        }
    }

    static void invokeRelease(EditResultsView v, MouseEvent e) { onMouseReleased(v, e); }
    static void invokeSelectRadio(EditResultsView v, String option) { v.formatWords(option); }
    /**
     * Uses the same bundle text as the append/prepend entry of FORMAT_IDS.
     */
    static void onAppendPrependAction(EditResultsView v) { v.formatWords(bundle.getString(StringDecoder.decode(2789))); }

    // window, size, focus, cursor
    static void handleActivated(EditResultsView v) { v.activated(); }
    /**
     * Focus starts in the table when the window opens.
     */
    static void handleOpenedWindow(EditResultsView v) { v.table.requestFocusInWindow(); }
    /**
     * Every close route ends in exitProgram.
     */
    static void handleWindowClosing(EditResultsView v) { v.exitProgram(); }
    static void resetSearch(EditResultsView v) { v.exitProgram(); }
    static void onCloseAction(EditResultsView v) { v.exitProgram(); }
    static void invokeClose(EditResultsView v) { v.exitProgram(); }
    static void handleComponentResized(EditResultsView v) { v.resizeColumns(); }
    static void invokeResize(EditResultsView v) { v.resizeColumns(); }
    /**
     * Moving the window hides both toolbar popups, which would otherwise stay at their old screen
     * position.
     */
    static void handleComponentMoved(EditResultsView v) { v.popupMenu.setVisible(false); v.tableMenu.setVisible(false); }
    static void handleFocusGained(EditResultsView v) { v.updateButtonsState(); }
    static void onSelectionChanged(EditResultsView v) { v.updateButtonsState(); }
    static void updateTableState(EditResultsView v) { v.updateTableState(); }
    static void handleMouseReleased(EditResultsView v) { v.updateTableState(); }
    static void resetCursor(EditResultsView v) { v.setCursor(Cursor.getDefaultCursor()); }
    static void onPopupShown(EditResultsView v) { v.updateButtonsState(); }
    /**
     * The time a popup hid, readable through getLastPressTime.
     */
    static void onPopupHidden(EditResultsView v) { v.lastPressTime = System.currentTimeMillis(); }
    static void checkForUpdates(EditResultsView v) { new UpdateChecker().CheckUpdates(v, false); }

    // toolbar hover: raised look while the mouse is over a button
    static void handleMouseMove(EditResultsView v) { hover(v.addButton, true); }
    static void handleExit(EditResultsView v) { hover(v.addButton, false); }
    static void handlePress(EditResultsView v) { hover(v.addButton, false); }
    static void onHoverMoved(EditResultsView v) { hover(v.editButton, true); }
    static void onHover(EditResultsView v) { hover(v.goButton, true); }
    static void onHoverExit(EditResultsView v) { hover(v.editButton, false); }
    static void onHoverPress(EditResultsView v) { hover(v.editButton, false); }
    static void onRowMouseMove(EditResultsView v) { hover(v.mergeButton, true); }
    static void onRowHoverExit(EditResultsView v) { hover(v.mergeButton, false); }
    static void onRowHoverPress(EditResultsView v) { hover(v.mergeButton, false); }
    static void onMouseMove(EditResultsView v) { hover(v.deleteButton, true); }
    static void onMouseExit(EditResultsView v) { hover(v.deleteButton, false); }
    static void onMousePress(EditResultsView v) { hover(v.deleteButton, false); }
    static void onMouseMoved(EditResultsView v) { hover(v.fontButton, true); }
    static void onMouseExited(EditResultsView v) { hover(v.fontButton, false); }
    static void onMousePressed(EditResultsView v) { hover(v.fontButton, false); }
    static void invokeMouseMove(EditResultsView v) { hover(v.formatButton, true); }
    static void invokeMouseExit(EditResultsView v) { hover(v.formatButton, false); }
    static void invokePressExit(EditResultsView v) { hover(v.formatButton, false); }
    static void invokeMove(EditResultsView v) { hover(v.toolsButton, true); }
    static void invokeMouseLeave(EditResultsView v) { hover(v.toolsButton, false); }
    static void invokePress(EditResultsView v) { hover(v.toolsButton, false); }
    static void onTrackMoved(EditResultsView v) { hover(v.undoButton, true); }
    static void handleHoverExit(EditResultsView v) { hover(v.undoButton, false); }
    static void handleHoverPress(EditResultsView v) { hover(v.undoButton, false); }
    static void onTableMouseMoved(EditResultsView v) { hover(v.redoButton, true); }
    static void onExited(EditResultsView v) { hover(v.redoButton, false); }
    static void onPressed(EditResultsView v) { hover(v.redoButton, false); }
    static void onItemExited(EditResultsView v) { hover(v.goButton, false); }
    static void onItemPressed(EditResultsView v) { hover(v.goButton, false); }

    // actions
    static void onAction(EditResultsView v) { v.addWord(); }
    static void onShortcut(EditResultsView v) { v.addWord(); }
    static void onEditAction(EditResultsView v) { v.editWord(); }
    static void onMenuAction(EditResultsView v) { v.editWord(); }
    static void performAction(EditResultsView v) { v.editWord(); }
    static void onMenuCommand(EditResultsView v) { v.mergeWords(); }
    static void onItemAction(EditResultsView v) { v.editSubHeaders(); }
    static void onDeleteAction(EditResultsView v) { v.deleteWords(); }
    static void invokeDelete(EditResultsView v) { v.deleteWords(); }
    static void onCopyAction(EditResultsView v) { v.duplicateWords(); }
    static void invokeCopy(EditResultsView v) { v.duplicateWords(); }
    static void onFontAction(EditResultsView v) { v.editFont(); }
    /**
     * Disables the selection if every selected row is enabled, and enables it otherwise. Example:
     * one of three selected rows disabled, so all three are enabled. An empty selection changes
     * nothing.
     */
    static void invokeRun(EditResultsView v) {
        boolean allEnabled = true;
        for (int row : v.table.getSelectedRows()) {
            allEnabled &= (Boolean) v.table.getValueAt(row, 0);
        }
        v.setWordsEnabled(v.table.getSelectedRows(), !allEnabled);
    }
    static void onToggle(EditResultsView v) { v.toggleAll(); }
    static void invokeToggle(EditResultsView v) { v.toggleAll(); }
    static void onSelectAllAction(EditResultsView v) { v.table.selectAll(); }
    static void invokeSelectAll(EditResultsView v) { v.table.selectAll(); }
    static void onUndoAction(EditResultsView v) { v.undoOrRedo(true); }
    static void onUndo(EditResultsView v) { v.undoOrRedo(true); }
    static void undo(EditResultsView v) { v.undoOrRedo(true); }
    static void invokeUndo(EditResultsView v) { v.undoOrRedo(true); }
    static void onCommandAction(EditResultsView v) { v.undoOrRedo(false); }
    /**
     * After saving, the save button follows the global needs-saving flag.
     */
    static void onSaveAction(EditResultsView v) { v.fileMenu.saveMenuItemActionPerformed(); v.saveButton.setEnabled(GlobalState.isProjectNeedSaving()); }
    static void invokeSave(EditResultsView v) { onSaveAction(v); }
    /**
     * Both tools run as workers and are given this view twice.
     */
    static void onFindDuplicatesAction(EditResultsView v) { new DuplicateWordsWorker(v, v).execute(); }
    static void onToolAction(EditResultsView v) { new MergePluralsWorker(v, v).execute(); }
    static void onBrowse(EditResultsView v) { v.importWords(); }
    static void onExportAction(EditResultsView v) { new ExportDialog(v).setVisible(true); }
    static void exportResults(EditResultsView v) { onExportAction(v); }
    static void invokeExport(EditResultsView v) { onExportAction(v); }
    static void onPrintAction(EditResultsView v) { v.printTable(); }
    static void invokePrint(EditResultsView v) { v.printTable(); }
    static void onThemesAction(EditResultsView v) { v.manageLabels(); }
    static void refreshTheme(EditResultsView v) { v.manageLabels(); }
    static void onGo(EditResultsView v) { v.search(); }
    static void filterResults(EditResultsView v) { v.search(); }
    static void onClearFilterAction(EditResultsView v) { v.clearSearchAndFilter(); }
    static void clearResults(EditResultsView v) { v.clearSearchAndFilter(); }
    static void onClearAll(EditResultsView v) { v.clearSearchAndFilter(); }
    static void invokeReset(EditResultsView v) { v.clearSearchAndFilter(); }
    static void onMenuReset(EditResultsView v) { v.clearSearchAndFilter(); }
    static void onRefreshAction(EditResultsView v) { v.refresh(); }
    static void refresh(EditResultsView v) { v.refresh(); }
    static void onRefresh(EditResultsView v) { v.refresh(); }
    static void invokeRefresh(EditResultsView v) { v.refresh(); }
    static void reload(EditResultsView v) { v.refresh(); }
    static void onShowChecked(EditResultsView v) {
        // Goes back to the first filter and refills through search, which keeps the search text
        // and the selected words.
        v.itemList.setSelectedIndex(0);
        applyFilter(v, v.itemList.getSelectedValue().toString());
        v.search();
    }
    /**
     * Shows or hides the filter list with the menu check and lays out the window again.
     */
    static void toggleView(EditResultsView v) { v.listScrollPane.setVisible(v.filterPanelItem.isSelected()); v.getContentPane().revalidate(); }
    static void onToggleSort(EditResultsView v) { v.table.setSortable(v.sortItem.isSelected()); }
    /**
     * Flips the menu check, then applies it to the table.
     */
    static void invokeSort(EditResultsView v) { v.sortItem.setSelected(!v.sortItem.isSelected()); onToggleSort(v); }
    static void onOpen(EditResultsView v) { v.goToNextStep(); }
    static void handleAction(EditResultsView v) { v.goToPreviousStep(); }

    private void toggleAll() {
        // Covers every shown row; the enable-all box gives the target state, and setWordsEnabled
        // changes only rows that differ from it.
        int[] rows = new int[table.getRowCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = i;
        }
        setWordsEnabled(rows, enableAllCheckBox.isSelected());
    }
}
