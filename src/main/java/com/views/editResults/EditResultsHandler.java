/*
 * A modal dialog over a WordEditDialog where the user picks a reference prefix and ticks the words
 * the edited word refers to. The constructor builds the offered word list once (fillTable): every
 * ID of the titles map in title order, except the locked IDs and words whose comment matches one
 * of five bundle texts. filterTable then rebuilds the table from that list whenever the search,
 * the show mode or the checks change. checkedIds holds the ticks apart from the table, so ticks
 * survive searching and filtering, and updateState recomputes the status and preview lines after
 * each change. Apply hands the prefix and a copy of checkedIds back to the parent. The package's
 * listener classes reach the private behaviour through the static methods at the end.
 */
package com.views.editResults;

import app.settings.SettingsManager;
import app.wordindex.WordReferenceFormatter;
import com.controllers.common.ProjectController;
import com.controllers.common.TitleSorter;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Timer;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;

import com.controllers.common.MessageDialogs;

import strings.StringDecoder;

/**
 * Cross-reference picker of the word dialog (WordEditDialog.openMergeDialog): the reference prefix ("see", "see also"
 * or a prefix of the settings) and the checked words the word refers to. Apply hands both back to the word dialog
 * (setNewWordCRTitle / setNewWordCRIDs); no checked word removes the cross-reference. A sibling of ItemFilterDialog.
 */
public class EditResultsHandler extends JDialog {

    static ResourceBundle messages = GlobalState.getBundle();

    /**
     * The table's third column holds the word ID. filterTable gives it a width and maximum of 0,
     * so only the tick and the title show, but getValueAt can still read the ID from it.
     */
    private static final int ID_COLUMN = 2;
    /**
     * The show modes are kept in shownItems; filterTable skips a row when the mode disagrees with
     * that word's tick.
     */
    private static final int SHOW_ALL = 0;
    private static final int SHOW_CHECKED = 1;
    private static final int SHOW_UNCHECKED = 2;

    private final WordEditDialog wordEditDialog;
    private final String wordTitle;
    private final String pagesNumbers;
    /**
     * Kept by reference to the caller's list; fillTable leaves every ID in it out of the offered
     * words.
     */
    private final ArrayList lockedIds;
    /**
     * The prefix the combo starts with, chosen once in the constructor.
     */
    private final String originalTitle;
    private final ProjectController projectController = new ProjectController();
    private final WordReferenceFormatter referenceFormatter = new WordReferenceFormatter();
    private final Map titlesMap = GlobalState.getWordsTitlesMap();
    private final Map commentsMap = GlobalState.getWordsCommentsMap();
    /**
     * The placeholder shown in searchField while nothing is typed; it is compared with the field's
     * text to tell the hint from a real search.
     */
    private final String searchHint = messages.getString(StringDecoder.decode(4786));

    /**
     * The offered IDs in title order, fixed after fillTable; filterTable reads this list rather
     * than titlesMap.
     */
    private final ArrayList itemKeys = new ArrayList();
    /**
     * The ticked IDs in tick order, starting as a copy of crIds. handleOpened scrolls to the first
     * one, and apply passes a copy of this list to the parent.
     */
    private final ArrayList checkedIds = new ArrayList();
    /**
     * An empty string means no search. Only findButtonActionPerformed and clearSearch change it.
     */
    private String searchText = "";
    private int shownItems = SHOW_ALL;

    private javax.swing.JLabel infoLabel;
    private javax.swing.JLabel prefixLabel;
    private javax.swing.JComboBox prefixCombo;
    private javax.swing.JTextField editField;
    private javax.swing.JScrollPane tableScrollPane;
    private org.jdesktop.swingx.JXTable itemTable;
    private javax.swing.JButton dropdownButton;
    private javax.swing.JTextField searchField;
    private javax.swing.JButton findButton;
    private javax.swing.JButton clearSearchButton;
    private javax.swing.JLabel countLabel;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel previewLabel;
    private javax.swing.JButton applyButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPopupMenu popupMenu;
    private javax.swing.JMenuItem checkAllItem;
    private javax.swing.JMenuItem uncheckAllItem;
    private javax.swing.JMenuItem showAllItem;
    private javax.swing.JMenuItem showCheckedItem;
    private javax.swing.JMenuItem showUncheckedItem;

    /**
     * @param parent the word dialog that receives the cross-reference
     * @param wordTitle title of the edited word
     * @param pagesNumbers its pages numbers
     * @param wordIds the edited, merged and related words: never offered as references
     * @param crTitle the current reference prefix ("" when the word has no cross-reference)
     * @param crIds the IDs of the words currently referred to
     */
    public EditResultsHandler(WordEditDialog parent, String wordTitle, String pagesNumbers, ArrayList wordIds, String crTitle,
            ArrayList crIds) {
        // Modal: setVisible(true) blocks the caller until close() hides the dialog.
        super(parent, true);
        this.wordEditDialog = parent;
        this.wordTitle = wordTitle;
        this.pagesNumbers = pagesNumbers;
        this.lockedIds = wordIds;
        // An existing prefix wins. With no prefix and no wordIds, the text of the first built-in
        // combo entry is used; otherwise the formatter derives a title from wordIds. Example:
        // crTitle "" with an empty wordIds gives the first combo entry.
        this.originalTitle = !crTitle.isEmpty() ? crTitle
                : wordIds.isEmpty() ? messages.getString(StringDecoder.decode(4765)) : referenceFormatter.getGlobalVariableSelectedCRTitle(wordIds);
        // Copied into a separate list, so ticking and unticking never alter the caller's crIds.
        checkedIds.addAll(crIds);
        initComponents();
        fillTable();
        pack(); // again: the status and preview lines are filled after the first pack
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        setTitle(messages.getString("crPicker.title"));
        // The close box does nothing by itself; the window listener added next decides what
        // closing does.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowStateHandler(this));

        infoLabel = new JLabel(MessageFormat.format(messages.getString("crPicker.info"), wordTitle));
        prefixLabel = new JLabel(messages.getString("crPicker.prefixLabel"));
        prefixCombo = new JComboBox(new NoSeparatorComboBoxModel(wordEditDialog));
        prefixCombo.addItem(messages.getString(StringDecoder.decode(4765)));
        prefixCombo.addItem(messages.getString(StringDecoder.decode(6366)));
        SettingsManager prefixesReader = new SettingsManager();
        prefixesReader.readUserSettings("labels"); // reads the prefixes part of the settings file
        ArrayList userPrefixes = prefixesReader.getUserDefinedCRPrefixes();
        // The separator goes in only when user prefixes exist, so no divider trails the built-in
        // entries.
        if (!userPrefixes.isEmpty()) {
            prefixCombo.addItem(new JSeparator());
            for (Object prefix : userPrefixes) {
                prefixCombo.addItem(prefix);
            }
        }
        // Editable, so a typed prefix is allowed; updateState and apply read editField's text
        // rather than the selected item.
        prefixCombo.setEditable(true);
        prefixCombo.setRenderer(new ToolTipListCellRenderer(new DefaultListCellRenderer()));
        // The selection is set before the item and action listeners are added, so this first
        // selection reaches neither of them.
        prefixCombo.setSelectedItem(originalTitle);
        prefixCombo.addItemListener(new ItemStateHandler(this));
        prefixCombo.addActionListener(new ViewEditListener(this));
        // The combo's editor field, the one source of the prefix for the preview and for apply.
        editField = (JTextField) prefixCombo.getEditor().getEditorComponent();

        itemTable = new JXTable();
        // With sorting off, view rows equal model rows. toggleRow relies on this when it writes a
        // view row index straight into the model.
        itemTable.setSortable(false);
        // The tick column is not edited in place; ticks change only through toggleRow and
        // checkAll.
        itemTable.setEditable(false);
        itemTable.setShowGrid(false, false);
        itemTable.setRowHeight(22);
        itemTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // No header: every column name is empty.
        itemTable.setTableHeader(null);
        itemTable.addMouseListener(new ViewMousePressHandler(this));
        itemTable.addMouseMotionListener(new ViewMouseMoveHandler(this));
        tableScrollPane = new JScrollPane(itemTable);

        dropdownButton = new JButton(messages.getString("crPicker.showButton"));
        dropdownButton.setFocusable(false);
        dropdownButton.addMouseListener(new PopupMenuMouseAdapter(this));
        popupMenu = new JPopupMenu();
        checkAllItem = new JMenuItem(messages.getString("crPicker.checkAllItem"));
        checkAllItem.addActionListener(new ViewMoveListener(this));
        uncheckAllItem = new JMenuItem(messages.getString("crPicker.uncheckAllItem"));
        uncheckAllItem.addActionListener(new ViewNavigationListener(this));
        showAllItem = new JMenuItem(messages.getString("crPicker.showAllItem"));
        showAllItem.addMouseListener(new PressMouseAdapter(this));
        showCheckedItem = new JMenuItem(messages.getString("crPicker.showCheckedItem"));
        showCheckedItem.addMouseListener(new ViewPressListener(this));
        showUncheckedItem = new JMenuItem(messages.getString("crPicker.showUncheckedItem"));
        showUncheckedItem.addMouseListener(new PanelClickListener(this));
        popupMenu.add(checkAllItem);
        popupMenu.add(uncheckAllItem);
        popupMenu.addSeparator();
        popupMenu.add(showAllItem);
        popupMenu.add(showCheckedItem);
        popupMenu.add(showUncheckedItem);

        // The field starts with the grey hint; onFocusGained and onFocusLost swap the hint for
        // typed text and back.
        searchField = new JTextField(searchHint);
        searchField.setForeground(Color.GRAY);
        searchField.addFocusListener(new ViewFocusListener(this));
        searchField.addKeyListener(new KeyPressAdapter(this));
        findButton = new JButton(messages.getString("crPicker.findButton"));
        findButton.addActionListener(new FindButtonListener(this));
        clearSearchButton = new JButton(messages.getString("crPicker.clearSearchButton"));
        clearSearchButton.addActionListener(new ViewHandlerListener(this));
        countLabel = new JLabel();
        statusLabel = new JLabel();
        statusLabel.setForeground(Color.GRAY);
        previewLabel = new JLabel();
        applyButton = new JButton(messages.getString("crPicker.applyButton"));
        applyButton.addActionListener(new EditResultsHandlerActionListener(this));
        cancelButton = new JButton(messages.getString("dialog.cancel"));
        cancelButton.addActionListener(new HandlerActionListener(this));
        getRootPane().registerKeyboardAction(new ViewActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The odd columns and rows are gaps. The combo column (4) and the table row (6) grow with
        // the dialog. The table spans columns 2 to 8, so the show button in column 10 sits beside
        // it, aligned to the top.
        getContentPane().setLayout(new FormLayout("6dlu, pref, 4dlu, fill:160dlu:grow, 2dlu, pref, 2dlu, pref, 2dlu, pref, 6dlu",
                "6dlu, pref, 6dlu, pref, 6dlu, fill:160dlu:grow, 4dlu, pref, 2dlu, pref, 6dlu, pref, 8dlu, pref, 6dlu"));
        CellConstraints cc = new CellConstraints();
        getContentPane().add(infoLabel, cc.xyw(2, 2, 9));
        getContentPane().add(prefixLabel, cc.xy(2, 4));
        getContentPane().add(prefixCombo, cc.xyw(4, 4, 7));
        getContentPane().add(tableScrollPane, cc.xyw(2, 6, 7));
        getContentPane().add(dropdownButton, cc.xy(10, 6, "fill, top"));
        getContentPane().add(searchField, cc.xyw(2, 8, 3));
        getContentPane().add(findButton, cc.xy(6, 8));
        getContentPane().add(clearSearchButton, cc.xy(8, 8));
        getContentPane().add(countLabel, cc.xy(10, 8));
        getContentPane().add(statusLabel, cc.xyw(2, 10, 9));
        getContentPane().add(previewLabel, cc.xyw(2, 12, 9));
        // Apply spans columns 4 to 8 and is right-aligned, so it lands next to Cancel in column
        // 10.
        getContentPane().add(applyButton, cc.xyw(4, 14, 5, "right, default"));
        getContentPane().add(cancelButton, cc.xy(10, 14));
        pack();
    }

    /** Offers every word sorted by title, except the locked words and the disabled ones. */
    private void fillTable() {
        // A word whose comment equals the bundle text of any of these keys is not offered.
        String[] disabledComments = {StringDecoder.decode(6635), StringDecoder.decode(6659), StringDecoder.decode(6681),
            StringDecoder.decode(6712), StringDecoder.decode(6742)};
        nextWord:
        for (Object id : new TitleSorter().sortMapByValues((java.util.LinkedHashMap) titlesMap).keySet()) {
            if (lockedIds.contains(id)) {
                continue;
            }
            for (String comment : disabledComments) {
                if (messages.getString(comment).equals(commentsMap.get(id))) {
                    // A match skips the whole word, not just this inner loop.
                    continue nextWord;
                }
            }
            itemKeys.add(id);
        }
        filterTable();
    }

    /** Shows the words of the current search and show-filter. */
    private void filterTable() {
        // A fresh model on every call, so rows dropped by the show mode or the search are simply
        // not added.
        TypedTableModel model = new TypedTableModel(this, new Object[0][], new Object[] {"", "", ""});
        for (Object id : itemKeys) {
            String title = (String) titlesMap.get(id);
            boolean checked = checkedIds.contains(id);
            // Example: in SHOW_CHECKED mode an unticked word is skipped; in SHOW_UNCHECKED mode a
            // ticked one is.
            if (shownItems == SHOW_CHECKED && !checked || shownItems == SHOW_UNCHECKED && checked) {
                continue;
            }
            // A search with "*" goes to projectController.wildCardMatch. Any other search is a
            // case-insensitive substring test, so "ab" matches "Tabs".
            if (!searchText.isEmpty() && !(searchText.contains("*") ? projectController.wildCardMatch(title, searchText)
                    : title.toLowerCase().contains(searchText.toLowerCase()))) {
                continue;
            }
            // The value order (tick, title, ID) matches ID_COLUMN = 2.
            model.addRow(new Object[] {checked, title, id});
        }
        // setModel recreates the table columns, so the renderer and widths below have to be set
        // again after each rebuild.
        itemTable.setModel(model);
        ColoredCellRenderer renderer = new ColoredCellRenderer();
        // Tick 30, title 300 with no maximum so it takes the spare width, ID 0 and capped at 0 so
        // it stays hidden.
        int[] widths = {30, 300, 0};
        for (int column = 0; column < widths.length; column++) {
            TableColumn tableColumn = itemTable.getColumnModel().getColumn(column);
            tableColumn.setCellRenderer(renderer);
            tableColumn.setPreferredWidth(widths[column]);
            if (column != 1) {
                tableColumn.setMaxWidth(widths[column]);
            }
        }
        updateState();
    }

    /** Status line and preview of the reference as the word dialog will show it. */
    private void updateState() {
        // Counts all offered words and all ticks, not only the rows the search or the show mode
        // leaves visible.
        statusLabel.setText(MessageFormat.format(messages.getString("crPicker.status"), itemKeys.size(), checkedIds.size()));
        // The editor text is read directly, so a prefix still being typed is already previewed.
        String prefix = editField.getText().trim();
        ArrayList titles = new ArrayList();
        for (Object id : checkedIds) {
            titles.add(titlesMap.get(id));
        }
        // With nothing ticked the preview says there is no reference; otherwise the formatter
        // builds the word line from its title, its pages, the prefix and the ticked titles in tick
        // order.
        previewLabel.setText(checkedIds.isEmpty() ? messages.getString("crPicker.noReference")
                : referenceFormatter.calculateWordWithCR("", wordTitle, pagesNumbers, prefix, titles));
    }

    private void setChecked(String id, boolean checked) {
        // Removing first keeps IDs unique. Re-ticking an already ticked ID moves it to the end of
        // the tick order.
        checkedIds.remove(id);
        if (checked) {
            checkedIds.add(id);
        }
    }

    private void checkAll(boolean checked) {
        // Touches only the rows currently shown. Example: after searching "ab", check-all ticks
        // just the matching words.
        for (int row = 0; row < itemTable.getRowCount(); row++) {
            setChecked((String) itemTable.getValueAt(row, ID_COLUMN), checked);
        }
        // The rebuild refreshes the tick column and, in a show-checked or show-unchecked mode,
        // drops rows that no longer fit.
        filterTable();
    }

    private void showItems(int which) {
        shownItems = which;
        filterTable();
    }

    private void toggleRow(MouseEvent e) {
        // rowAtPoint returns -1 when the click falls below the last row, and such a click does
        // nothing.
        int row = itemTable.rowAtPoint(e.getPoint());
        if (row < 0) {
            return;
        }
        String id = (String) itemTable.getValueAt(row, ID_COLUMN);
        boolean checked = !checkedIds.contains(id);
        setChecked(id, checked);
        // The cell is updated in place instead of rebuilding, so the scroll position stays. Under
        // a show mode the row keeps showing until the next filterTable.
        itemTable.getModel().setValueAt(checked, row, 0);
        updateState();
    }

    private void showRowTooltip(MouseEvent e) {
        int row = itemTable.rowAtPoint(e.getPoint());
        // The tooltip is the full title of the row under the mouse; null removes it off the rows.
        itemTable.setToolTipText(row < 0 ? null : (String) itemTable.getValueAt(row, 1));
    }

    /** Searches the titles (* matches any text); an empty search shows all words again. */
    public final void findButtonActionPerformed() {
        String text = searchField.getText();
        // An empty field, or one still showing the hint, counts as no search and clears instead.
        if (text.isEmpty() || text.equals(searchHint)) {
            clearSearch();
            return;
        }
        searchText = text;
        // The show mode goes back to all, so the found count covers ticked and unticked matches
        // alike.
        shownItems = SHOW_ALL;
        filterTable();
        countLabel.setText(MessageFormat.format(messages.getString("crPicker.found"), itemTable.getRowCount()));
        // Green when something is found, orange-red when nothing is.
        countLabel.setForeground(itemTable.getRowCount() > 0 ? new Color(19, 183, 101) : new Color(255, 86, 30));
        // SelectAllTask runs 250 ms later on a java.util.Timer thread; each search creates a new
        // Timer.
        new Timer().schedule(new SelectAllTask(this), 250);
    }

    private void clearSearch() {
        searchText = "";
        countLabel.setText("");
        searchField.setText(searchHint);
        searchField.setForeground(Color.GRAY);
        filterTable();
    }

    /** Hands the prefix and the checked words to the word dialog; a reference needs a prefix. */
    private void apply() {
        String prefix = editField.getText().trim();
        // Ticked words with a blank prefix are refused and the dialog stays open. With nothing
        // ticked, the prefix is ignored.
        if (!checkedIds.isEmpty() && prefix.isEmpty()) {
            MessageDialogs.showMessageDialogAndBeep(null, this, messages.getString("crPicker.noPrefix"), getTitle(),
                    JOptionPane.ERROR_MESSAGE);
            new Timer().schedule(new FocusTask(this), 250);
            return;
        }
        // No ticks hands back an empty title. The IDs go out as a new list, so later changes here
        // cannot reach the parent's copy.
        wordEditDialog.setNewWordCRTitle(checkedIds.isEmpty() ? "" : prefix);
        wordEditDialog.setNewWordCRIDs(new ArrayList(checkedIds));
        close();
    }

    private void close() {
        // Hiding ends the modal block in the constructor's caller; the dialog is not disposed.
        setVisible(false);
        wordEditDialog.toFront();
    }

    /**
     * Package-level accessors for the listener classes, which cannot reach the private fields.
     */
    static JTextField getSearchField(EditResultsHandler h) { return h.searchField; }
    static JTextField getEditField(EditResultsHandler h) { return h.editField; }
    static JPopupMenu getPopupMenu(EditResultsHandler h) { return h.popupMenu; }
    static JComponent getPopupInvoker(EditResultsHandler h) { return h.dropdownButton; }

    /**
     * Package-level bridges: each passes one listener callback on to a private method of this
     * dialog.
     */
    static void handleAction(EditResultsHandler h) { h.apply(); }
    static void handle(EditResultsHandler h) { h.close(); }
    static void onViewAction(EditResultsHandler h) { h.close(); }
    static void handleClosing(EditResultsHandler h) { h.close(); }
    static void invokeViewAction(EditResultsHandler h) { h.clearSearch(); }
    static void onMove(EditResultsHandler h) { h.checkAll(true); }
    static void onNavigate(EditResultsHandler h) { h.checkAll(false); }
    static void handleMousePressed(EditResultsHandler h) { h.showItems(SHOW_ALL); }
    static void onPanelPressed(EditResultsHandler h) { h.showItems(SHOW_CHECKED); }
    static void onPanelClicked(EditResultsHandler h) { h.showItems(SHOW_UNCHECKED); }
    static void handleMousePressed(EditResultsHandler h, MouseEvent e) { h.toggleRow(e); }
    static void handleMouseMoved(EditResultsHandler h, MouseEvent e) { h.showRowTooltip(e); }
    static void onEdit(EditResultsHandler h) { h.updateState(); }

    /** A prefix chosen from the list is put in the prefix field, selected, ready to be changed. */
    static void handleItemStateChanged(EditResultsHandler h) {
        h.updateState();
        // Focus moves to the prefix field 100 ms after the item change, on a Timer thread.
        new Timer().schedule(new FocusTask(h), 100);
    }

    /** Opening: the table starts at the first referenced word. */
    static void handleOpened(EditResultsHandler h) {
        // With no ticks there is nothing to scroll to. An itemKeys index serves as the table row
        // because, at opening, the table shows every offered word with no search or show mode.
        if (!h.checkedIds.isEmpty()) {
            int row = h.itemKeys.indexOf(h.checkedIds.get(0));
            h.itemTable.scrollRectToVisible(h.itemTable.getCellRect(row, 1, true));
        }
    }

    static void handleKeyPressed(EditResultsHandler h, KeyEvent e) {
        // Enter in the search field runs the same search as the find button.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            h.findButtonActionPerformed();
        }
    }

    static void onFocusGained(EditResultsHandler h) {
        // On focus the hint is removed and the text turns black; typed text is left in place.
        if (h.searchField.getText().equals(h.searchHint)) {
            h.searchField.setText("");
        }
        h.searchField.setForeground(Color.BLACK);
    }

    static void onFocusLost(EditResultsHandler h) {
        // Leaving an empty field puts the grey hint back, which findButtonActionPerformed then
        // treats as no search.
        if (h.searchField.getText().isEmpty()) {
            h.searchField.setText(h.searchHint);
            h.searchField.setForeground(Color.GRAY);
        }
    }
}
