/*
 * A panel that edits the step-2 word selection kept in GlobalState. It covers an index mode (1 all
 * words, 2 include/exclude categories and queries, 3 font queries), three check box lists, and the
 * plural and those-words-only flags. showSelection fills the lists from CategoryXmlStore and
 * FontQueryStore with checks taken from GlobalState, and storeSelection copies the checks back,
 * sorting checked names into categories and queries. enableOrDisableControls ties the mode to the
 * active lists and to MainFrame's Generate button. rememberSelection persists the selection
 * through both stores, and commitSelection does so only when the user settings ask for it.
 */
package com.views.generateIndex;

import app.settings.CategoryXmlStore;
import app.settings.FontQueryStore;
import app.settings.SettingsManager;

import com.controllers.common.CheckBoxListConverter;
import com.controllers.common.LabeledCheckBox;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;
import com.views.menuBar.MenuSettings.CategoriesImportPanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import strings.StringDecoder;

/**
 * The word selection of step 2, inside MainFrame: the index mode (all words / the words of the selected include
 * and exclude categories and queries / the phrases of the selected font queries), the plural options and
 * "index those words only". The selection lives in GlobalState and, when the settings say so, is remembered in
 * the category and font-query files.
 */
public class IndexPanel extends JPanel {

    /**
     * Static so the static hover handlers can rebuild the link text.
     */
    static ResourceBundle bundle = GlobalState.getBundle();

    /**
     * Used to reach MainFrame's Generate button.
     */
    final MainFrame mainFrame;
    /**
     * Stores that read the names shown in the lists and persist the remembered selection.
     */
    private final CategoryXmlStore categoryXmlStore = new CategoryXmlStore();
    private final FontQueryStore fontQueryStore = new FontQueryStore();
    /**
     * Settings are reread before each use, so the remember option is always current.
     */
    private final SettingsManager settingsManager = new SettingsManager();

    private JLabel modeLabel;
    private JRadioButton allWordsRadio;
    private JRadioButton categoriesRadio;
    private JRadioButton fontQueriesRadio;
    private JLabel includeLabel;
    private JList includeList;
    private JLabel excludeLabel;
    private JList excludeList;
    private JCheckBox includePluralsCheckBox;
    private JCheckBox excludePluralsCheckBox;
    private JCheckBox thoseWordsOnlyCheckBox;
    private JLabel fontQueriesLabel;
    private JList fontQueriesList;
    private JButton selectAllButton;
    private JButton refreshButton;
    private JButton rememberButton;
    private JLabel settingsLinkLabel;
    private JPopupMenu listPopupMenu;

    IndexPanel(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
        initComponents();
    }

    private void initComponents() {
        modeLabel = new JLabel();
        allWordsRadio = new JRadioButton();
        categoriesRadio = new JRadioButton();
        fontQueriesRadio = new JRadioButton();
        includeLabel = new JLabel();
        includeList = new JList(new DefaultListModel());
        excludeLabel = new JLabel();
        excludeList = new JList(new DefaultListModel());
        includePluralsCheckBox = new JCheckBox();
        excludePluralsCheckBox = new JCheckBox();
        thoseWordsOnlyCheckBox = new JCheckBox();
        fontQueriesLabel = new JLabel();
        fontQueriesList = new JList(new DefaultListModel());
        selectAllButton = new JButton();
        refreshButton = new JButton();
        rememberButton = new JButton();
        settingsLinkLabel = new JLabel();
        listPopupMenu = new JPopupMenu();
        CellConstraints cc = new CellConstraints();

        // The two list rows (10 and 17) fill their cells and grow from 80dlu and 60dlu; the other
        // rows take preferred size or fixed gaps.
        setLayout(new FormLayout("4dlu, 150dlu:grow, 8dlu, 150dlu:grow, 4dlu",
                "4dlu, pref, 3dlu, pref, pref, pref, 6dlu, pref, 3dlu, fill:80dlu:grow, 3dlu, pref, pref, 6dlu, pref,"
                        + " 3dlu, fill:60dlu:grow, 6dlu, pref, 4dlu"));

        modeLabel.setFont(new Font(Font.DIALOG, Font.BOLD, 13));
        add(modeLabel, cc.xyw(2, 2, 3));

        // The ItemListener fires for both the radio losing selection and the one gaining it;
        // changeMode reads all three radios, so either event yields the same mode.
        ButtonGroup modeGroup = new ButtonGroup();
        JRadioButton[] radios = {allWordsRadio, categoriesRadio, fontQueriesRadio};
        for (int i = 0; i < radios.length; i++) {
            radios[i].setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            radios[i].addItemListener(new PanelItemListener(this));
            modeGroup.add(radios[i]);
            // The radios stack on rows 4, 5 and 6 across both columns.
            add(radios[i], cc.xyw(2, 4 + i, 3));
        }

        add(includeLabel, cc.xy(2, 8));
        add(excludeLabel, cc.xy(4, 8));
        CheckBoxListConverter converter = new CheckBoxListConverter();
        JList[] lists = {includeList, excludeList, fontQueriesList};
        // Each list becomes a check box list. The font-query list gets its own press adapter, and
        // all three get the release adapter that opens the popup menu.
        for (JList list : lists) {
            converter.convertToListWithCheckBoxes(this, null, list);
            list.addMouseListener(list == fontQueriesList ? new PanelMousePressAdapter(this)
                    : new IndexPanelMousePressAdapter(this));
            list.addMouseListener(new PanelMouseReleaseAdapter(this));
        }
        add(new JScrollPane(includeList), cc.xy(2, 10));
        add(new JScrollPane(excludeList), cc.xy(4, 10));

        // Both plural boxes share one handler that copies both flags at once.
        includePluralsCheckBox.addItemListener(new IndexPanelItemStateListener(this));
        add(includePluralsCheckBox, cc.xy(2, 12));
        excludePluralsCheckBox.addItemListener(new IndexPanelItemStateListener(this));
        add(excludePluralsCheckBox, cc.xy(4, 12));
        thoseWordsOnlyCheckBox.addItemListener(new IndexPanelItemUpdateListener(this));
        add(thoseWordsOnlyCheckBox, cc.xy(2, 13));

        add(fontQueriesLabel, cc.xyw(2, 15, 3));
        add(new JScrollPane(fontQueriesList), cc.xyw(2, 17, 3));

        JPanel buttonsPanel = new JPanel();
        selectAllButton.addActionListener(new PanelActionListenerB(this));
        buttonsPanel.add(selectAllButton);
        refreshButton.addActionListener(new IndexPanelRefreshListener(this));
        buttonsPanel.add(refreshButton);
        rememberButton.addActionListener(new IndexPanelPrimaryListener(this));
        buttonsPanel.add(rememberButton);
        // The label is styled as a link; handleMouseEnter/Exit underline it on hover.
        settingsLinkLabel.setForeground(new Color(0, 102, 204));
        settingsLinkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        settingsLinkLabel.addMouseListener(new PanelHoverAdapter(this));
        settingsLinkLabel.addMouseListener(new IndexPanelMouseReleaseAdapter(this));
        buttonsPanel.add(settingsLinkLabel);
        add(buttonsPanel, cc.xyw(2, 19, 3));

        // These menu actions run checkItems, which acts on every enabled list, not just the one
        // clicked.
        JMenuItem selectAllItem = new JMenuItem(bundle.getString("indexPanel.selectAll"));
        selectAllItem.addActionListener(new IndexPanelActionListener(this));
        listPopupMenu.add(selectAllItem);
        JMenuItem selectNoneItem = new JMenuItem(bundle.getString("indexPanel.selectNone"));
        selectNoneItem.addActionListener(new PanelActionListenerK(this));
        listPopupMenu.add(selectNoneItem);
        JMenuItem invertItem = new JMenuItem(bundle.getString("indexPanel.invert"));
        invertItem.addActionListener(new PanelActionListenerG(this));
        listPopupMenu.add(invertItem);
        listPopupMenu.addSeparator();
        JMenuItem rememberItem = new JMenuItem(bundle.getString("indexPanel.remember"));
        rememberItem.addActionListener(new IndexPanelSecondaryListener(this));
        listPopupMenu.add(rememberItem);

        // Texts are set after the components are built and placed.
        modeLabel.setText(bundle.getString("indexPanel.mode"));
        allWordsRadio.setText(bundle.getString("indexPanel.allWords"));
        categoriesRadio.setText(bundle.getString("indexPanel.categories"));
        fontQueriesRadio.setText(bundle.getString("indexPanel.fontQueries"));
        includeLabel.setText(bundle.getString("indexPanel.include"));
        excludeLabel.setText(bundle.getString("indexPanel.exclude"));
        includePluralsCheckBox.setText(bundle.getString("indexPanel.includePlurals"));
        excludePluralsCheckBox.setText(bundle.getString("indexPanel.excludePlurals"));
        thoseWordsOnlyCheckBox.setText(bundle.getString("indexPanel.thoseWordsOnly"));
        fontQueriesLabel.setText(bundle.getString("indexPanel.fontQueryList"));
        selectAllButton.setText(bundle.getString("indexPanel.selectAll"));
        refreshButton.setText(bundle.getString("indexPanel.refresh"));
        rememberButton.setText(bundle.getString("indexPanel.remember"));
        settingsLinkLabel.setText(bundle.getString("indexPanel.settings"));
    }

    /**
     * Enables the lists and options that the chosen mode uses (the exclude list also counts when all words are
     * indexed), and the Generate button once the mode has something to index.
     */
    public final void enableOrDisableControls() {
        int mode = GlobalState.getIndexSpecificWords();
        // The include list and its options apply only in mode 2, the exclude side in modes 1 and
        // 2, and font queries only in mode 3.
        includeList.setEnabled(mode == 2);
        includePluralsCheckBox.setEnabled(mode == 2);
        thoseWordsOnlyCheckBox.setEnabled(mode == 2);
        excludeList.setEnabled(mode != 3);
        excludePluralsCheckBox.setEnabled(mode != 3);
        fontQueriesList.setEnabled(mode == 3);
        // Mode 1 always enables Generate. Mode 2 needs at least one checked name on either side (0
        // include + 1 exclude is enough), and mode 3 needs one checked font query. Counts come
        // from the list checks, not from GlobalState.
        MainFrame.getGenerateButton(mainFrame).setEnabled(mode == 1
                || (mode == 2 && checkedNames(includeList).size() + checkedNames(excludeList).size() > 0)
                || (mode == 3 && checkedNames(fontQueriesList).size() > 0));
    }

    /** Shows the selection held in GlobalState, reading the lists afresh from the category and font-query files. */
    private void showSelection() {
        // Both flags are read before any setSelected. Selecting the include box fires
        // handleItemStateChange, which copies the still-old exclude box into GlobalState; the
        // saved local then restores it.
        boolean includePlurals = GlobalState.isIncludePlurals(), excludePlurals = GlobalState.isExcludePlurals();
        JRadioButton[] radios = {allWordsRadio, categoriesRadio, fontQueriesRadio};
        // The mode must be 1–3 and picks the radio at mode − 1 (3 selects fontQueriesRadio);
        // selecting it fires changeMode, which writes back the same mode.
        radios[GlobalState.getIndexSpecificWords() - 1].setSelected(true);
        includePluralsCheckBox.setSelected(includePlurals);
        excludePluralsCheckBox.setSelected(excludePlurals);
        thoseWordsOnlyCheckBox.setSelected(GlobalState.isIndexThoseWordsOnly());
        // Names come from the file and checks from GlobalState, so a selected name that is no
        // longer in the file is not shown.
        fillList(includeList, categoryXmlStore.readAllCategoriesQueriesNames(
                CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH).keySet(),
                GlobalState.getSelectedIncludeCategoriesArrayList(), GlobalState.getSelectedIncludeQueriesArrayList());
        fillList(excludeList, categoryXmlStore.readAllCategoriesQueriesNames(
                CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH).keySet(),
                GlobalState.getSelectedExcludeCategoriesArrayList(), GlobalState.getSelectedExcludeQueriesArrayList());
        // Font queries have a single selected list, so an empty second list is passed.
        fillList(fontQueriesList, fontQueryStore.readAllFontQueriesNames().keySet(),
                GlobalState.getSelectedFontQueriesArrayList(), new ArrayList());
        // Called last so the enabled state matches the restored mode and checks.
        enableOrDisableControls();
    }

    private void fillList(JList list, Collection names, ArrayList selected, ArrayList alsoSelected) {
        DefaultListModel model = (DefaultListModel) list.getModel();
        // Cleared first so that a refresh replaces the items instead of appending duplicates.
        model.clear();
        for (Object name : names) {
            // A name is checked if either list holds it.
            model.addElement(new LabeledCheckBox((String) name, selected.contains(name) || alsoSelected.contains(name)));
        }
    }

    /**
     * Returns the item labels, via toString, in model order.
     */
    private ArrayList checkedNames(JList list) {
        ArrayList names = new ArrayList();
        DefaultListModel model = (DefaultListModel) list.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            if (((LabeledCheckBox) model.get(i)).isSelected()) {
                names.add(model.get(i).toString());
            }
        }
        return names;
    }

    /** Hands the checked names to GlobalState, the categories and the queries of each list apart. */
    private void storeSelection() {
        // Each list's checked names are classified against that side's source and temp files.
        ArrayList[] include = splitCategoriesAndQueries(checkedNames(includeList),
                CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH, CategoryXmlStore.INCLUDE_WORDS_TEMP_FILE_PATH);
        ArrayList[] exclude = splitCategoriesAndQueries(checkedNames(excludeList),
                CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH, CategoryXmlStore.EXCLUDE_WORDS_TEMP_FILE_PATH);
        // Index 0 holds the categories and index 1 the queries.
        GlobalState.setSelectedIncludeCategoriesArrayList(include[0]);
        GlobalState.setSelectedIncludeQueriesArrayList(include[1]);
        GlobalState.setSelectedExcludeCategoriesArrayList(exclude[0]);
        GlobalState.setSelectedExcludeQueriesArrayList(exclude[1]);
        GlobalState.setSelectedFontQueriesArrayList(checkedNames(fontQueriesList));
    }

    private ArrayList[] splitCategoriesAndQueries(ArrayList names, String srcFilePath, String tempFilePath) {
        // A name whose kind matches neither string is dropped; the kind must be non-null, since
        // equals is called on it.
        ArrayList[] split = {new ArrayList(), new ArrayList()};
        for (Object name : names) {
            String kind = categoryXmlStore.isCategoryOrQuery((String) name, srcFilePath, tempFilePath);
            if (kind.equals(StringDecoder.decode(2521))) {
                split[0].add(name);
            } else if (kind.equals(StringDecoder.decode(2533))) {
                split[1].add(name);
            }
        }
        return split;
    }

    /** Writes the selection and the options into the category and font-query files. */
    private void rememberSelection() {
        // Stored first so the stores write what is currently checked.
        storeSelection();
        categoryXmlStore.rememberSelectedCategories();
        fontQueryStore.rememberSelectedFontQueries();
    }

    /** Before indexing and on closing: the selection goes to GlobalState, and is remembered if the settings say so. */
    final void commitSelection() {
        storeSelection();
        // Rereading the settings on each commit means turning remembering off takes effect at
        // once.
        settingsManager.readUserSettings(StringDecoder.decode(31511));
        if (settingsManager.isRememberSelectedCategories()) {
            rememberSelection();
        }
    }

    /** 0 clears, 1 checks, 2 inverts every item of the lists the mode uses. */
    private void checkItems(int how) {
        // Disabled lists are skipped, so in mode 1 only the exclude list changes.
        for (JList list : new JList[] {includeList, excludeList, fontQueriesList}) {
            if (list.isEnabled()) {
                DefaultListModel model = (DefaultListModel) list.getModel();
                for (int i = 0; i < model.getSize(); i++) {
                    LabeledCheckBox item = (LabeledCheckBox) model.get(i);
                    // how 2 flips each item; otherwise an item is checked only when how is 1, so 0
                    // or any other value clears it.
                    item.setSelected(how == 2 ? !item.isSelected() : how == 1);
                }
                // The items are changed in place without model events, so the list is repainted by
                // hand.
                list.repaint();
            }
        }
        // Then the new checks reach GlobalState and the Generate button.
        storeSelection();
        enableOrDisableControls();
    }

    private void changeMode() {
        // Mode 1 is the fallback when neither other radio is selected.
        GlobalState.setIndexSpecificWords(categoriesRadio.isSelected() ? 2 : fontQueriesRadio.isSelected() ? 3 : 1);
        enableOrDisableControls();
    }

    private void openSettings() {
        // Stored first so the current checks survive showSelection's reload once the settings
        // panel returns.
        storeSelection();
        // The cast requires the panel's top-level ancestor to be a JFrame.
        new CategoriesImportPanel((JFrame) getTopLevelAncestor()).setVisible(true);
        showSelection();
    }

    /**
     * handleAction checks all items, handleReset clears them and handleCommand inverts them.
     */
    static final void handleAction(IndexPanel panel) {
        panel.checkItems(1);
    }

    static final void handleReset(IndexPanel panel) {
        panel.checkItems(0);
    }

    static final void handleCommand(IndexPanel panel) {
        panel.checkItems(2);
    }

    static final void performAction(IndexPanel panel) {
        // Persists whether or not the remember setting is on.
        panel.rememberSelection();
    }

    static final void refresh(IndexPanel panel) {
        // Stored before the reload so the checks are kept while names are reread.
        panel.storeSelection();
        panel.showSelection();
    }

    static final void handleItemChange(IndexPanel panel) {
        panel.changeMode();
    }

    static final void handleItemStateChange(IndexPanel panel) {
        // Both flags are copied, whichever box changed.
        GlobalState.setIncludePlurals(panel.includePluralsCheckBox.isSelected());
        GlobalState.setExcludePlurals(panel.excludePluralsCheckBox.isSelected());
    }

    static final void updateItemState(IndexPanel panel) {
        GlobalState.setIndexThoseWordsOnly(panel.thoseWordsOnlyCheckBox.isSelected());
    }

    static final void handleMouseEnter(IndexPanel panel) {
        // HTML markup underlines the link text on hover.
        panel.settingsLinkLabel.setText("<html><u>" + bundle.getString("indexPanel.settings") + "</u></html>");
    }

    static final void handleMouseExit(IndexPanel panel) {
        panel.settingsLinkLabel.setText(bundle.getString("indexPanel.settings"));
    }

    /** A press on a check box list, after the list renderer has toggled the item. */
    static final void handleMousePress(IndexPanel panel) {
        // Copies the whole selection, not only the toggled item.
        panel.storeSelection();
    }

    /** A press on the settings link. */
    static final void handleMouseRelease(IndexPanel panel) {
        panel.openSettings();
    }

    /** The right button on an enabled list opens the selection menu. */
    static final void handleMouseRelease(IndexPanel panel, MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e) && e.getComponent().isEnabled()) {
            // Shown at the click point, relative to the list clicked.
            panel.listPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    /** When the window first opens: the remembered selection (unless a saved project brought its own) is shown. */
    static final void handleWindowOpened(IndexPanel panel) {
        // Only when remembering is on are the saved names loaded into GlobalState; otherwise its
        // current selection is shown as is.
        panel.settingsManager.readUserSettings(StringDecoder.decode(31511));
        if (panel.settingsManager.isRememberSelectedCategories()) {
            panel.categoryXmlStore.loadSelectedCategoriesNamesInGlobalVariables();
            panel.fontQueryStore.loadSelectedFontQueriesNamesInGlobalVariables();
        }
        panel.showSelection();
    }

    static final void handleWindowClosing(IndexPanel panel) {
        // Same commit as before indexing, so a closing window keeps or persists the selection.
        panel.commitSelection();
    }
}
