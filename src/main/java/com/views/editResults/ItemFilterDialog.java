/*
 * Presents a modal checklist of words that can be grouped under a sub-header, lets the user tick
 * or untick them, and on apply writes the chosen grouping back. The constructor fills three
 * parallel lists (checked flag, title, ID) from the global title, type and comment maps. Every
 * later view is rebuilt from those lists by filterTable, so the table shows a filtered copy while
 * the lists hold the full state. Mouse presses and drags toggle rows, the dropdown popup checks,
 * unchecks or filters them, and the search field narrows the list by title. The Apply button is
 * enabled only while the checked set differs from the one passed in, and applyGroup either updates
 * the maps and the results view or hands the IDs to the parent word-edit dialog, depending on
 * which constructor built the dialog.
 */
package com.views.editResults;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lang.Lang;

import app.wordindex.WordManager;

import com.controllers.common.LookAndFeelManager;
import com.controllers.common.PlatformUtils;
import com.controllers.common.ProjectController;
import com.controllers.common.TitleSorter;
import com.controllers.common.UndoRedoSupport;
import com.views.GlobalState;

import net.java.balloontip.BalloonTip;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXTable;

public class ItemFilterDialog extends JDialog {
    
    /**
     * The logger is keyed by EditResultsHandler's class, so anything logged through it appears
     * under that category name rather than this dialog's.
     */
    static Logger logger = Logger.getLogger(EditResultsHandler.class);
    
    /**
     * Read once when the class loads; it supplies every visible text and also the exact strings
     * compared against for comment filtering, the search hint and the find-button state.
     */
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();
    
    //strings
    private final String excludedType = bundle.getString(Lang.ch(1368));
    
    //array lists
    private ArrayList lockedItems = new ArrayList();
    /**
     * Parallel to itemTitles and itemKeys: index i in all three lists describes the same item, in
     * the order reConfigureComponents added them. Toggles locate their entry through
     * itemKeys.indexOf, so the three lists must stay equal in length and must never be reordered
     * independently.
     */
    private ArrayList checkedStates = new ArrayList();
    private ArrayList itemTitles = new ArrayList();
    private ArrayList itemKeys = new ArrayList();
    /**
     * IDs that were checked when the dialog opened. hasChangesFrom compares the current checked
     * set against it, and applyGroup treats IDs present here but no longer checked as words
     * leaving the group.
     */
    private ArrayList originalChecked = new ArrayList();
    
    //booleans
    private boolean enterPressed = false;
    
    //row last toggled by a press or drag
    private int lastToggledRow = -1;
    
    //strings
    private String searchText = "";
    
    //balloontip
    private BalloonTip balloonTip = null; //find button

    //java classes
    private EditResultsView editResultsView = null;
    /**
     * Set only by the Dialog constructor, while editResultsView is set only by the Frame
     * constructor, so at most one of them is non-null; applyGroup and hideDialog branch on which
     * one it is.
     */
    private WordEditDialog wordEditDialog = null;
    private LookAndFeelManager toolTipHelper = new LookAndFeelManager();
    private ProjectController projectController = new ProjectController();
    private WordManager wordManager = new WordManager();
    
    //maps
    private LinkedHashMap titlesMap = GlobalState.getWordsTitlesMap();
    /**
     * Built from titlesMap by TitleSorter in reConfigureComponents; only its key order is used
     * here, since the titles themselves are read back from titlesMap.
     */
    private LinkedHashMap sortedTitlesMap = null;
    /**
     * Maps a word ID to the ID of the sub-header it sits under. It is read to decide which words
     * may appear as rows and written in applyGroup when the grouping changes.
     */
    private LinkedHashMap typesMap = GlobalState.getWordsTypesMap();
    /**
     * Per-word comments. Five particular comment values keep a word out of the list, and
     * applyGroup overwrites the comment of every word whose group is set or removed.
     */
    private LinkedHashMap commentsMap = GlobalState.getWordsCommentsMap();
    
    //action listeners
    ActionListener escListener = new EscapeActionListener(this);

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public ItemFilterDialog(Frame parent, ArrayList lockedItemsPar, ArrayList originalCheckedPar) {
        // Making the results view the owner is what lets setLocationRelativeTo(getOwner()) in
        // initComponents centre the dialog over it.
        super(parent);
        
        // The cast requires the owner frame to be an EditResultsView; any other Frame throws
        // ClassCastException here, before any widget exists.
        editResultsView = (EditResultsView) parent;
        // The caller's lists are kept by reference, so applyGroup and the row filter read exactly
        // the lists the caller passed.
        lockedItems = lockedItemsPar;
        originalChecked = originalCheckedPar;
        
        // initComponents must run first, because reConfigureComponents fills itemTable and labels
        // that only exist after it.
        initComponents();
        
        reConfigureComponents();
        pack(); // again: the list and its status line are filled after the first pack
    }
    
    public ItemFilterDialog(Dialog parent, ArrayList lockedItemsPar, ArrayList originalCheckedPar) {
        super(parent);
        
        // The cast requires a WordEditDialog owner; in this mode applyGroup changes no maps and
        // only passes the checked IDs back to that dialog.
        wordEditDialog = (WordEditDialog) parent;
        lockedItems = lockedItemsPar;
        originalChecked = originalCheckedPar;
        
        initComponents();
        
        reConfigureComponents();
        pack(); // again: the list and its status line are filled after the first pack
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Reconfigure Components">
    public final void reConfigureComponents() {
        //create a sorted version of the titles map
        TitleSorter sorter = new TitleSorter();
        // Row order in the table and in the three parallel lists follows the key order of the map
        // TitleSorter returns.
        sortedTitlesMap = sorter.sortMapByValues(titlesMap);
        
        //create an empty table model
        DefaultTableModel model = createEmptyTableModel();
        
        //build map entries
        parentLoop:
        for (String itemID : (Set<String>) sortedTitlesMap.keySet()) {
            
            //continue if the current item is locked
            if (lockedItems.contains(itemID)) {
                // Locked items never become rows; that includes the first locked ID, which
                // applyGroup reads as the sub-header itself.
                continue parentLoop;
            }
            
            //0 - skip items with one of the excluded comments
            if (commentsMap.containsKey(itemID)) {
                // An item whose comment equals any of the five bundle strings below is left out;
                // an item with no comment entry passes this step unchanged.
                if (((String) commentsMap.get(itemID)).equals(bundle.getString(Lang.ch(6635)))) {
                    continue parentLoop;
                }
                else if (((String) commentsMap.get(itemID)).equals(bundle.getString(Lang.ch(6659)))) {
                    continue parentLoop;
                }
                else if (((String) commentsMap.get(itemID)).equals(bundle.getString(Lang.ch(6681)))) {
                    continue parentLoop;
                }
                else if (((String) commentsMap.get(itemID)).equals(bundle.getString(Lang.ch(6712)))) {
                    continue parentLoop;
                }
                else if (((String) commentsMap.get(itemID)).equals(bundle.getString(Lang.ch(6742)))) {
                    continue parentLoop;
                }
            }

            //1 - get item title
            String itemTitle = (String) titlesMap.get(itemID);
            
            //2 - skip items whose type is excluded or is not among the locked items
            if (typesMap.containsKey(itemID)) {
                // Untyped words are kept; a typed word is kept only when its type is one of the
                // locked IDs and is not excludedType. Example: with lockedItems [S], word A typed
                // S stays, word B typed T is skipped, and word C with no type entry stays.
                if (((String) typesMap.get(itemID)).equals(excludedType) || !lockedItems.contains(typesMap.get(itemID))) {
                    continue parentLoop;
                }
            }
            
            // A row starts checked only if its ID was in originalChecked, which is the same state
            // hasChangesFrom treats as unchanged.
            boolean checked = false;
            
            //3 - check if it is previously selected
            if (originalChecked.contains(itemID)) {
                checked = true;
            }
            
            //4 - write a new row in the table for the current item
            model.addRow(new Object[] {checked, itemTitle, itemID});
            
            //add isChecked to the checkedStates array
            checkedStates.add(checked);
            
            //add item title to the itemTitles array
            itemTitles.add(itemTitle);
            
            //add item ID to the itemKeys array
            itemKeys.add(itemID);
        }
        
        itemTable.setModel(model);
        
        itemTable.setShowGrid(false, false);
        
        itemTable.getTableHeader().setReorderingAllowed(false);
        
        // Fixed 22-pixel rows, applied after the model so they cover the rows just added.
        itemTable.setRowHeight(22);

        itemTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // Removing the header view hides the three blank column titles that createEmptyTableModel
        // sets.
        tableScrollPane.setColumnHeaderView(null);
        
        // Replaces the placeholder text addLanguageStrings put in the status line with the counts
        // of the rows just loaded.
        updateStatusLabel();
        
        // The field starts with a gray hint. onSearchFocusGained, onSearchFocusLost and
        // findButtonActionPerformed compare against this same bundle string to tell the hint from
        // real input.
        searchField.setText(bundle.getString(Lang.ch(4915)));
        searchField.setForeground(Color.GRAY);
        
        UndoRedoSupport.allowUndoRedo(searchField);
        
        closeByEsc();

        // Listening for mouse presses rather than button actions gives the coordinates needed to
        // open the popup at the pointer.
        dropdownButton.addMouseListener(new ComboPopupMouseAdapter(this));
        
        // With nothing toggled yet the checked set equals originalChecked, so this leaves Apply
        // disabled, as initComponents created it.
        updateApplyButton();

        initJavaHelp();
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Add ToolTips">
    public final void addToolTips() {
        
        // The find button's balloon tip is created whatever the tooltip setting, because its label
        // text doubles as the search state read by findButtonActionPerformed. balloonTip is
        // assigned only here, which runs on windowOpened, so the find path needs the dialog to
        // have been shown.
        balloonTip = toolTipHelper.addToolTip(findButton, bundle.getString(Lang.ch(5273)), 1, 8000);
        
        if (GlobalState.isShowToolTips() == true) {
            toolTipHelper.addToolTip(helpLink, bundle.getString(Lang.ch(5363)), 2, 8000);
            toolTipHelper.addToolTip(searchField, bundle.getString(Lang.ch(5626)), 1, 8000);
            toolTipHelper.addToolTip(dropdownButton, bundle.getString(Lang.ch(5663)), 2, 8000);
            toolTipHelper.addToolTip(applyButton, bundle.getString(Lang.ch(5742)), 1, 8000);
            toolTipHelper.addToolTip(clearSearchButton, bundle.getString(Lang.ch(5763)), 1, 8000);
            
            // Each menu item tooltip is built as prefix + bundle text + suffix; only the prefix
            // has a separate value on Mac.
            String tipPrefix = Lang.ch(5788);
            
            if(PlatformUtils.isMac()) 
                tipPrefix = Lang.ch(5893);
            
            String tipSuffix = Lang.ch(4218);
            
            checkAllItem.setToolTipText(tipPrefix + bundle.getString(Lang.ch(6004)) + tipSuffix);
            uncheckAllItem.setToolTipText(tipPrefix + bundle.getString(Lang.ch(6056)) + tipSuffix);
            showAllItem.setToolTipText(tipPrefix + bundle.getString(Lang.ch(6109)) + tipSuffix);
            showCheckedItem.setToolTipText(tipPrefix + bundle.getString(Lang.ch(6159)) + tipSuffix);
            showUncheckedItem.setToolTipText(tipPrefix + bundle.getString(Lang.ch(6213)) + tipSuffix);
        }
    }
    //</editor-fold>
            
    //<editor-fold defaultstate="collapsed" desc="Close By ESC">
    public final void closeByEsc() {

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW lets Escape close the dialog whichever child holds focus,
        // including the search field and the table.
        getRootPane().registerKeyboardAction(escListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Init Java Help">
    public final void initJavaHelp() {

        // Registers help for the dialog as a whole, then attaches a specific help topic to
        // helpLink.
        projectController.initJavaHelp(this);
        projectController.initJavaHelpForComp(helpLink, Lang.ch(10829));
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Create Empty Table Model">
    public final DefaultTableModel createEmptyTableModel() {
        // Three blank titles, for the checkbox, title and ID columns; the header showing them is
        // removed in reConfigureComponents.
        String titles[] = {"", "", ""};
        Object data[][] = new Object[0][];
        
        DefaultTableModel model = new ResultsTableModel2(this, data, titles);
        // Installing the empty model at once means the column model below already holds its three
        // columns when they are sized.
        itemTable.setModel(model);
        
        //get the columnModel from the table
        TableColumnModel colModel = itemTable.getColumnModel();

        TableColumn firstCol = colModel.getColumn(0);
        TableColumn secondCol = colModel.getColumn(1);
        
        // The third column carries the item ID. Pinned to 1 pixel it is nearly invisible, yet
        // getValueAt(row, 2) still reads the ID to map a row back to itemKeys.
        TableColumn thirdCol = colModel.getColumn(2);
        
        // The checkbox column is fixed at 30 pixels by equal min, preferred and max, while the
        // title column only gets a 120-pixel minimum and takes the remaining width.
        firstCol.setMinWidth(30);
        secondCol.setMinWidth(120);
        thirdCol.setMinWidth(1);
        
        firstCol.setPreferredWidth(30);
        thirdCol.setPreferredWidth(1);
        
        firstCol.setMaxWidth(30);
        thirdCol.setMaxWidth(1);
        
        // Only the checkbox and title columns get the colored renderer; the ID column keeps the
        // table default.
        firstCol.setCellRenderer(new ColoredCellRenderer());
        secondCol.setCellRenderer(new ColoredCellRenderer());
        
        return model;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Filter Table">
    private void filterTable(boolean showAllItems, boolean showCheckedItems, boolean showUncheckedItems) {
 
        // Every call starts from a fresh empty model, so the table is rebuilt from the parallel
        // lists instead of removing rows from the current one.
        DefaultTableModel model = createEmptyTableModel();
        
        //iterate over rows
        for(int i = 0; i < itemKeys.size(); i++) {

            //row values
            boolean isChecked = (boolean) checkedStates.get(i);
            // Rows are read from the full lists, so items hidden by an earlier filter or search
            // come back as soon as they match again.
            String itemTitle = (String) itemTitles.get(i);
            
            String itemID = (String) itemKeys.get(i);
            
            //skip non-matching rows
            if (showAllItems == false) {
                // With showAllItems false, a true showCheckedItems drops unchecked items and a
                // true showUncheckedItems drops checked ones; passing both true would drop every
                // row.
                if (showCheckedItems == true) {
                    if (isChecked == false) continue;
                }
                if (showUncheckedItems == true) {
                    if (isChecked == true) continue;
                }
            }
            
            // An empty searchText means no search is active, so only the checked filter above
            // applies.
            if (searchText.isEmpty()) {
                //add the row to the table
                model.addRow(new Object[] {isChecked, itemTitle, itemID});
            }
            else {
                //match search text
                if (searchText.contains(Lang.ch(3347))) {
                    // If the search text contains the marker string the title goes through
                    // wildCardMatch; otherwise it is a case-insensitive substring test. Example:
                    // searchText "ab" keeps the titles "CAB" and "Abc" but not "a b".
                    if (projectController.wildCardMatch(itemTitle, searchText)) {
                        model.addRow(new Object[] {isChecked, itemTitle, itemID});
                    }
                }
                else {
                    if (itemTitle.toLowerCase().contains(searchText.toLowerCase())) {
                        model.addRow(new Object[] {isChecked, itemTitle, itemID});
                    }
                }
            }
        }
        //update JTable model
        itemTable.setModel(model);

        //update status label
        updateStatusLabel();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Show Active Filter Menu Item">
    private void updateFilterIcons(boolean All, boolean Checked, boolean Unchecked) {

        // All three icons are cleared first so the marker shows on at most one item; the first
        // true flag in All, Checked, Unchecked order wins, and all false leaves none marked.
        showAllItem.setIcon(null);
        showCheckedItem.setIcon(null);
        showUncheckedItem.setIcon(null);

        if (All) {
            showAllItem.setIcon(new ImageIcon(getClass().getResource(Lang.ch(2480))));
        }
        else if (Checked) {
            showCheckedItem.setIcon(new ImageIcon(getClass().getResource(Lang.ch(2480))));
        }
        else if (Unchecked) {
            showUncheckedItem.setIcon(new ImageIcon(getClass().getResource(Lang.ch(2480))));
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Update Status Label">
    private void updateStatusLabel() {
        
        //Strings
        String totalText = bundle.getString(Lang.ch(3349));
        String endText = bundle.getString(Lang.ch(3403));
        String checkedText = bundle.getString(Lang.ch(3457));
        // The message is total text, total count, end text, checked text, checked count, end text.
        // Both counts cover the whole list, not the visible rows. Example: 10 items with 3 checked
        // give totalText + "10" + endText + checkedText + "3" + endText, even while a search shows
        // only 2 rows.
        String statisticsMessage = "";
        
        //count the checked items
        int checkedNumber = countChecked();
        
        //numbers
        String totalNumber = String.valueOf(itemKeys.size());
        
        //concatenate strings
        statisticsMessage = statisticsMessage + totalText + totalNumber + endText + checkedText + checkedNumber + endText;
        
        //set status label text
        statusLabel.setText(statisticsMessage);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Count Checked">
    private int countChecked() {
        int selectedItems = 0;
        
        // Counts over checkedStates, which holds every item regardless of the current filter or
        // search.
        for (boolean isChecked : (ArrayList<Boolean>) checkedStates) {
            if (isChecked == true) {
                selectedItems++;
            }
        }
        
        return selectedItems;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Has Changes From">
    private boolean hasChangesFrom(ArrayList checkedItems) {

        // Two empty sets mean nothing changed, which also covers a list with no rows at all.
        if (originalChecked.size() == 0 && checkedItems.size() == 0) {
            return false;
        }
        else if (originalChecked.size() != checkedItems.size()) {
            // A different size always means a change, without checking contents.
            return true;
        }
        else if (originalChecked.containsAll(checkedItems) == false) {
            // With equal sizes the sets match when every checked ID is in originalChecked; order
            // does not matter. Example: original [a, b] with checked [b, a] is no change, while
            // checked [a, c] is a change because c is missing from the original.
            return true;
        }
        
        return false;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Update Apply Button">
    private void updateApplyButton() {
        
        // Checked IDs are gathered from all items in itemKeys order, not only from the rows
        // currently visible.
        ArrayList checkedItems = new ArrayList();

        //iterate over rows
        for (int i = 0; i < itemKeys.size(); i++) {

            //row values
            boolean isChecked = (boolean) checkedStates.get(i);
            
            //collect checked items only
            if (isChecked == true) {                
                //get word ID
                checkedItems.add((String) itemKeys.get(i));
            }
        }

        // Apply is enabled exactly when the checked set differs from the one the dialog opened
        // with, so undoing every toggle disables it again.
        if (hasChangesFrom(checkedItems)) {
            applyButton.setEnabled(true);
        }
        else {
            applyButton.setEnabled(false);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Check All">
    private void checkAll() {
        
        //make the table editable
        itemTable.setEditable(true);
    
        //select all rows
        for (int i = 0; i < itemTable.getRowCount(); i++) {

            //get word ID
            String wordID = (String) itemTable.getValueAt(i, 2);

            //check the row in the JTable
            itemTable.setValueAt(true, i, 0);
            
            //update the values in checkedStates
            if (itemKeys.contains(wordID)) {
                // Only rows visible in the table are checked, so with a search or filter active
                // the hidden items keep their state. The ID from hidden column 2 is mapped to its
                // index in itemKeys so checkedStates stays in step with the table.
                int index = itemKeys.indexOf(wordID);
                checkedStates.set(index, true);
            }
        }

        //make the table uneditable again
        itemTable.setEditable(false);
        
        //update status label
        updateStatusLabel();

        // Recomputed after the bulk change; checking everything when everything was already
        // checked on entry leaves Apply disabled.
        updateApplyButton();
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Uncheck All">
    private void uncheckAll() {
        
        //make the table editable
        itemTable.setEditable(true);
        
        //Uncheck all rows
        for (int i = 0; i < itemTable.getRowCount(); i++) {
            
            //Get word ID
            String wordID = (String) itemTable.getValueAt(i, 2);
            
            //Uncheck the row in the JTable
            itemTable.setValueAt(false, i, 0);

            // Same mapping as in checkAll: the visible row's ID finds the itemKeys index to clear,
            // and hidden items are left as they were.
            if (itemKeys.contains(wordID)) {
                int index = itemKeys.indexOf(wordID);
                checkedStates.set(index, false);
            }
        }
        
        //make the table uneditable again
        itemTable.setEditable(false);
        
        //update status label
        updateStatusLabel();
        
        // Unchecking all rows when none were checked on entry meets the both-empty case of
        // hasChangesFrom and disables Apply.
        updateApplyButton();
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Filter By All">
    private void showAllItems() {
        
        // Showing all items keeps the current searchText, so an active search still narrows the
        // rows; only the checked/unchecked filter is lifted.
        filterTable(true, false, false);
        
        updateFilterIcons(true, false, false);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Filter By Checked">
    private void showCheckedItems() {
        
        // Shows checked items only, intersected with any active search, and moves the marker icon
        // to this menu item.
        filterTable(false, true, false);
        
        updateFilterIcons(false, true, false);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Filter By Unchecked">
    private void showUncheckedItems() {
        
        // Shows unchecked items only, intersected with any active search, and moves the marker
        // icon to this menu item.
        filterTable(false, false, true);
        
        updateFilterIcons(false, false, true);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Search Field FocusGained Action">
    private void onSearchFocusGained() {
        
        //remove hinttext from the searchfield if it exists
        if (searchField.getText().equals(bundle.getString(Lang.ch(4915)))) {
            // Only the exact hint string is removed; text the user typed earlier stays and is
            // selected so new typing replaces it.
            searchField.setText("");
        }
        
        //change text color to black to differ from hinttext
        searchField.setForeground(Color.BLACK);
        
        //select all
        searchField.selectAll();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Search Field FocusLost Action">
    private void onSearchFocusLost() {
        
        //restore hinttext value
        if (searchField.getText().equals("")) {
            // An empty field on focus loss gets the gray hint back; a field with real input is
            // left untouched.
            searchField.setText(bundle.getString(Lang.ch(4915)));
            
            //change text color to gray
            searchField.setForeground(Color.GRAY);
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Search Key Action">
    private void onSearchKey(KeyEvent evt) {
        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The flag makes findButtonActionPerformed run a search even while a result is shown,
            // where a button click would clear the search instead; it is reset there.
            enterPressed = true;
            
            findButtonActionPerformed();
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Find Word Helper">
    public final void findButtonActionPerformed() {
        
        //get the value of find button balloon tip
        String toolTipText = ((JLabel) balloonTip.getContents()).getText();
        
        // The balloon label text serves as the search state: showSearchResult swaps it for another
        // bundle text and resetSearchState restores it. A click while a result is shown therefore
        // clears the search, while Enter, or a click with no result shown, takes the search
        // branch.
        if (!enterPressed && toolTipText.equals(bundle.getString(Lang.ch(5166)))) {
            
            clearSearch();
        }
        else {
            
            //reset the ENTER key flag
            enterPressed = false;
            
            //skip if search field has the default value
            if (searchField.getText().equals(bundle.getString(Lang.ch(4915)))) return;

            //clear the search if the search field is empty
            if (searchField.getText().equals("")) {
                
                // Submitting an empty field ends any active search and restores the full list.
                clearSearch();
            }
            else {
                //set search text variable
                searchText = searchField.getText();

                showSearchResult();
                
                //update checked label icon
                updateFilterIcons(true, false, false);
            }
        }
    }
    
    /**
     * Runs the search with the checked filter reset to show all, then reports the match count in
     * countLabel on a green panel, or a red one for zero matches. The field text is reselected 250
     * ms later by SelectAllFocusTask, which runs on the java.util.Timer thread, so the next query
     * typed replaces the last.
     */
    private void showSearchResult() {
        
        //show filtered results in the JTable
        filterTable(true, false, false);
        
        //set Label text
        countLabel.setText(itemTable.getRowCount() + bundle.getString(Lang.ch(5200)));

        //select green or red color depending on the rows count
        if (itemTable.getRowCount() > 0) {
            
            // Light green panel with a darker green count when at least one row matched.
            searchPanel.setBackground(new Color(230, 255, 230));
            
            countLabel.setForeground(new Color(19, 183, 101));
        }
        else {
            
            // Light red panel with an orange-red count when nothing matched.
            searchPanel.setBackground(new Color(255, 230, 230));
            
            countLabel.setForeground(new Color(255, 86, 30));
        }
        
        //select the search text after a short delay
        new Timer().schedule(new SelectAllFocusTask(this), 250);
        
        //change the text of the balloon tip in the find button
        ((JLabel) balloonTip.getContents()).setText(bundle.getString(Lang.ch(5166)));

        //refresh the balloon tip position
        balloonTip.refreshLocation();
        
        //change the search button image
        findButton.setIcon(new ImageIcon(getClass().getResource(Lang.ch(5233))));
        // While a result is shown the find button uses the icon set also given to
        // clearSearchButton; resetSearchState puts back the original icons.
        findButton.setPressedIcon(new ImageIcon(getClass().getResource(Lang.ch(5253))));
        findButton.setRolloverIcon(new ImageIcon(getClass().getResource(Lang.ch(5253))));
        
        //show the count label
        projectController.showComponentAfterInterval(countLabel, 200);
    }
    
    /**
     * The order matters: resetSearchState leaves the field empty, and onSearchFocusLost then sees
     * "" and restores the gray hint.
     */
    private void clearSearch() {
        
        // searchText must be cleared before resetSearchState runs filterTable, or the old search
        // would still narrow the restored list.
        searchText = "";
        
        //Reset the search engine components to their default values
        resetSearchState();
        
        //Reset the search field value
        onSearchFocusLost();
        
        //reset all items
        updateFilterIcons(true, false, false);
    }
    
    /**
     * Undoes everything showSearchResult changed: rows, field text, count label, balloon text,
     * button icons and panel color.
     */
    private void resetSearchState() {
        
        //show all items in the JTable
        filterTable(true, false, false);
        
        //clear the search field
        searchField.setText("");

        //clear the count label
        countLabel.setText("");
        
        ((JLabel) balloonTip.getContents()).setText(bundle.getString(Lang.ch(5273)));

        //reset the balloon tip position
        balloonTip.refreshLocation();
        
        //change the search button image to its original value
        findButton.setIcon(new ImageIcon(getClass().getResource(Lang.ch(5306))));
        // The same icons initComponents gave findButton.
        findButton.setPressedIcon(new ImageIcon(getClass().getResource(Lang.ch(5326))));
        findButton.setRolloverIcon(new ImageIcon(getClass().getResource(Lang.ch(5326))));
        
        // Back to the white background initComponents set.
        searchPanel.setBackground(Color.WHITE);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Close Event">
    private void closeWindow() {
        
        // Hides rather than disposes the dialog; Escape reaches this through EscapeActionListener.
        hideDialog();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Refresh Tooltips">
    private void refreshTooltips() {
        
        // Runs on windowOpened, so balloonTip exists only from the first time the dialog is shown.
        addToolTips();

        //scroll the table to its first enabled item
        projectController.forceScrollToFirstEnabledItem(itemTable, 0);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="JTable MouseMoved Action">
    private void showRowTooltip(MouseEvent evt) {
        
        //skip if table is empty
        if (itemTable.getRowCount() <= 0) {
            // An empty table has no row to describe, so the tooltip is left as it was.
            return;
        }
        
        //get the row under the mouse
        Point mousePosition = evt.getPoint();
        // rowAtPoint returns -1 when the pointer is below the last row.
        int mouseRow = itemTable.rowAtPoint(mousePosition);

        if (mouseRow < 0) {
            return;
        }

        //tooltip parts around the row text
        String prefix = Lang.ch(1768);
        // The tooltip text is prefix + the title in column 1 + suffix for the row under the
        // pointer.
        String suffix = Lang.ch(1894);
        
        //get the text of the current row from its values
        Object currentRowText = itemTable.getValueAt(mouseRow, 1);
        
        //set the value of the tooltip
        itemTable.setToolTipText(prefix + currentRowText + suffix);
    }
    //</editor-fold>
            
    //<editor-fold defaultstate="collapsed" desc="JTable MouseDragged/Press Action">
    private void toggleRow(MouseEvent evt) {
        
        // The pressed point yields both row and column; a point below the last row gives -1 and
        // nothing changes.
        int selectedRow = itemTable.rowAtPoint(evt.getPoint());
        int selectedColumn = itemTable.columnAtPoint(evt.getPoint());
        
        //return if no row is selected
        if (selectedRow < 0) {
            return;
        }

        //handle right click events
        if (selectedRow >= 0 && evt.getButton() == MouseEvent.BUTTON3) {
            
            // A right-click also selects the row; in single selection mode this replaces any
            // earlier selection. The row is then toggled below just as for a left click.
            itemTable.addRowSelectionInterval(selectedRow, selectedRow);
        }
        
        // The current state is read from the visible table; it matches checkedStates because each
        // toggle path writes both.
        boolean currentCheckedState = (boolean) itemTable.getValueAt(selectedRow, 0);
        
        //get word ID
        String wordID = (String) itemTable.getValueAt(selectedRow, 2);

        // Editing is switched on only for the single write, so the non-editable table never opens
        // a cell editor on click.
        if (selectedColumn >= 0) {
            
            //make the table editable
            itemTable.setEditable(true);
            
            //invert the checkbox column value
            itemTable.setValueAt(!currentCheckedState, selectedRow, 0);
            
            //make the table uneditable again
            itemTable.setEditable(false);
        }
            
        //update the values in checkedStates
        int index = itemKeys.indexOf(wordID);
        // The ID is mapped back to its itemKeys index, so the toggle lands on the right entry even
        // when a filter or search has shifted row positions. Example: row 0 of a search showing
        // only the item stored at itemKeys index 6 updates checkedStates[6].
        checkedStates.set(index, !currentCheckedState);

        //update the number of selected items
        updateStatusLabel();
        
        // Both the counts and the Apply state are recomputed after every single toggle.
        updateApplyButton();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Apply Group">
    private void applyGroup() {
        
        // Collects the checked IDs of all items, visible or not, in list order.
        ArrayList checkedItems = new ArrayList();

        //iterate over rows
        for (int i = 0; i < itemKeys.size(); i++) {

            //row values
            boolean isChecked = (boolean) checkedStates.get(i);

            //collect checked items only
            if (isChecked) {                
                //add item to the checked array
                checkedItems.add((String) itemKeys.get(i));
            }
        }

        // Nothing changed: close without touching any map, undo state or owner.
        if (hasChangesFrom(checkedItems) == false) {

            hideDialog();
            
            return;
        }
        
        // Results-view mode. lockedItems.get(0) below requires the locked list to be non-empty,
        // and its title wrapped in two fixed strings becomes the value passed to the safety check
        // and the undo entry.
        if (wordEditDialog == null) {
            
            //get the sub-header word id
            String subHeadID = (String) lockedItems.get(0);
        
            //get sub-header word title
            String subHeadTitle = (String) titlesMap.get(subHeadID);

            //get the new value of the sub-header
            String newValue = Lang.ch(3511) + subHeadTitle + Lang.ch(3547);

            // IDs checked on entry but not now, meaning words leaving the group. Example: original
            // [a, b] with checked [b, c] gives unchecked [a].
            ArrayList uncheckedItems = new ArrayList();

            for (String itemKey : (ArrayList<String>) originalChecked) {

                //skip items that exist in the checkedItems array
                if (checkedItems.contains(itemKey)) {
                    continue;
                }

                //add item to the unchecked array
                uncheckedItems.add(itemKey);
            }

            // The safety check runs only when words leave the group; if it returns false the
            // method returns with the dialog still open and no map changed.
            if (uncheckedItems.size() > 0) {
                // The flag read next decides between refreshing the undo buttons and resetting the
                // flag, or adding a manual undo entry; in both cases undo handling happens before
                // the maps are changed below.
                if (!wordManager.isDisablingOrEditingWordsSafe(uncheckedItems, newValue)) {
                    return;
                }
            }

            //refresh the undo/redo buttons if a safety undo state was created
            if (wordManager.isSafetyUndoPojoCreated()) {

                //enable/disable undo/redo buttons
                editResultsView.enableDisableUndoRedoButtons();
                
                //set the status of 'isSafetyUndoPojoCreated' to false
                wordManager.setSafetyUndoPojoCreated(false);
            }
            else {
                //add state to the manual undo pojos list
                editResultsView.addStateToUndoPojosList(newValue, subHeadID);
            }

            //add sub-header to all words under it
            for (String itemKey : (ArrayList<String>) checkedItems) {

                // Every checked word, including ones already in the group, gets the sub-header ID
                // as its type and its comment set to the same bundle value.
                typesMap.put(itemKey, subHeadID);
                
                //update the comment of the item
                commentsMap.put(itemKey, bundle.getString(Lang.ch(3550)));
            }

            //remove sub-header from all unchecked words
            for (String itemKey : (ArrayList<String>) originalChecked) {

                //skip items that exist in the checkedItems array
                if (checkedItems.contains(itemKey)) {
                    continue;
                }
                else {
                    // Words leaving the group lose their type entry altogether rather than
                    // receiving another type.
                    typesMap.remove(itemKey);
                    
                    //update the comment of the item
                    commentsMap.put(itemKey, bundle.getString(Lang.ch(3550)));
                }
            }

            //refresh the table in the editResultsView class
            editResultsView.fillTableAfterFilteringIt(lockedItems, null, false);

            //update the project file to apply the recent changes
            projectController.projectNeedSaving(editResultsView);

            //enable the save button
            editResultsView.getSaveButton().setEnabled(true);
        }
        else {

            //set the new IDs of the sub-header words
            wordEditDialog.setNewSubHeaderWordsIDs(checkedItems);
        }
        
        // Both modes end here; the only path that keeps the dialog open is the failed safety check
        // above.
        hideDialog();
    }

    /**
     * Hides without disposing, so the instance and its lists stay alive; for this modal dialog,
     * hiding returns control to the code that showed it.
     */
    private void hideDialog() {

        setVisible(false);

        // At most one owner reference is set, and only that owner is raised.
        if (editResultsView != null) {

            editResultsView.toFront();
        }
        
        if (wordEditDialog != null) {

            wordEditDialog.toFront();
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="UI Components">
    private void initComponents() {
        // Every widget is created before layout; reConfigureComponents and all handlers rely on
        // these fields being non-null.
        helpLink = new JXHyperlink();
        iconLabel = new JLabel();
        titleLabel = new JLabel();
        headerLabel = new JLabel();
        topSeparator = new JSeparator();
        infoLabel = new JLabel();
        tableScrollPane = new JScrollPane();
        itemTable = new JXTable();
        sidePanel = new JPanel();
        dropdownButton = new JButton();
        searchPanel = new JPanel();
        findButton = new JButton();
        searchField = new JTextField();
        countLabel = new JLabel();
        statusLabel = new JLabel();
        bottomSeparator = new JSeparator();
        footerPanel = new JPanel();
        applyButton = new JButton();
        clearSearchButton = new JButton();
        popupMenu = new JPopupMenu();
        checkAllItem = new JMenuItem();
        uncheckAllItem = new JMenuItem();
        showAllItem = new JMenuItem();
        showCheckedItem = new JMenuItem();
        showUncheckedItem = new JMenuItem();
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setModal(true);
        // Modal, so showing the dialog blocks input to the owner until hideDialog hides it.
        setResizable(false);
        // The window listener creates the tooltips and the find balloon once the dialog opens.
        addWindowListener(new DialogWindowListener(this));
        Container contentPane = getContentPane();
        // A grid of 23 columns and 35 rows: odd indices are sized cells and even ones are gaps,
        // and the cc.xywh calls below address cells in this grid.
        contentPane.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(16)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(16)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(20))
            },
            new RowSpec[] {
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY5, 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0.0)
            }));

        //---- helpLink ----
        helpLink.setIcon(new ImageIcon(getClass().getResource(Lang.ch(6895))));
        helpLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        helpLink.setRolloverIcon(new ImageIcon(getClass().getResource(Lang.ch(6918))));
        helpLink.setPressedIcon(new ImageIcon(getClass().getResource(Lang.ch(6918))));
        helpLink.setFocusPainted(false);
        helpLink.setFocusable(false);
        // Spans columns 21 to 23 and rows 3 to 5 at the right of the header band.
        contentPane.add(helpLink, cc.xywh(21, 3, 3, 3, CellConstraints.CENTER, CellConstraints.DEFAULT));

        //---- iconLabel ----
        iconLabel.setIcon(new ImageIcon(getClass().getResource(Lang.ch(10841))));
        contentPane.add(iconLabel, cc.xywh(2, 1, 6, 5));

        //---- titleLabel ----
        titleLabel.setFont(new Font(Lang.ch(771), Font.PLAIN, 24));
        contentPane.add(titleLabel, cc.xywh(9, 1, 11, 5, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- headerLabel ----
        headerLabel.setForeground(new Color(204, 0, 0));
        headerLabel.setBackground(Color.white);
        headerLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        headerLabel.setOpaque(true);
        // headerLabel is added after the icon and title yet covers the same cells. Swing paints
        // higher child indexes first, so this opaque white banner ends up behind them.
        contentPane.add(headerLabel, cc.xywh(1, 1, 23, 5));

        //---- topSeparator ----
        topSeparator.setForeground(Color.black);
        topSeparator.setBackground(Color.black);
        // The top separator sits on gap row 6, directly under the header band.
        contentPane.add(topSeparator, cc.xywh(1, 6, 23, 1));

        //---- infoLabel ----
        infoLabel.setFont(new Font(Lang.ch(771), Font.PLAIN, 13));
        contentPane.add(infoLabel, cc.xywh(3, 8, 21, 2, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //======== itemTable ========
        itemTable.setFont(new Font(Lang.ch(771), Font.PLAIN, 12));
        itemTable.setSortable(false);
        itemTable.setGridColor(Color.magenta);
        itemTable.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        itemTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The table stays non-editable; checkboxes change only through toggleRow, checkAll and
        // uncheckAll, which enable editing just for their writes.
        itemTable.setEditable(false);
        // Motion events drive both drag toggling and the per-row tooltip.
        itemTable.addMouseMotionListener(new TableMouseMotionAdapter(this));
        // A press toggles the row under the pointer and records it for drag handling.
        itemTable.addMouseListener(new TableMousePressAdapter(this));
        tableScrollPane.setViewportView(itemTable);
        // The table area spans columns 3 to 19 and rows 11 to 23.
        contentPane.add(tableScrollPane, cc.xywh(3, 11, 17, 13));

        //======== sidePanel ========
        {
            sidePanel.setOpaque(false);
            sidePanel.setLayout(new FormLayout(
                Lang.ch(6980),
                Lang.ch(6986)));

            //---- dropdownButton ----
            dropdownButton.setIcon(new ImageIcon(getClass().getResource(Lang.ch(6992))));
            dropdownButton.setDefaultCapable(false);
            dropdownButton.setFocusPainted(false);
            dropdownButton.setFocusable(false);
            dropdownButton.setRolloverIcon(new ImageIcon(getClass().getResource(Lang.ch(7018))));
            dropdownButton.setPressedIcon(new ImageIcon(getClass().getResource(Lang.ch(7018))));
            dropdownButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            sidePanel.add(dropdownButton, cc.xywh(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.FILL));
        }
        // The dropdown button's panel sits beside the table in columns 21 to 23.
        contentPane.add(sidePanel, cc.xywh(21, 11, 3, 4));

        //======== searchPanel ========
        {
            searchPanel.setBorder(UIManager.getBorder(Lang.ch(7154)));
            searchPanel.setBackground(Color.white);
            searchPanel.setLayout(new FormLayout(
                new ColumnSpec[] {
                    new ColumnSpec(Sizes.DLUX2),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(24)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(16)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(16)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.DLUX11)
                },
                RowSpec.decodeSpecs(Lang.ch(7171))));

            //---- findButton ----
            findButton.setBorderPainted(false);
            findButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            findButton.setFocusPainted(false);
            findButton.setContentAreaFilled(false);
            findButton.setIcon(new ImageIcon(getClass().getResource(Lang.ch(5306))));
            findButton.setPressedIcon(new ImageIcon(getClass().getResource(Lang.ch(5326))));
            findButton.setRolloverIcon(new ImageIcon(getClass().getResource(Lang.ch(5326))));
            findButton.setOpaque(false);
            findButton.setBackground(Color.white);
            // Clicking the button and pressing Enter in the field both end up in
            // findButtonActionPerformed.
            findButton.addActionListener(new FindButtonActionListener(this));
            searchPanel.add(findButton, cc.xywh(16, 1, 2, 1));

            //---- searchField ----
            searchField.setFont(new Font(Lang.ch(771), Font.PLAIN, 12));
            searchField.setBorder(BorderFactory.createEmptyBorder());
            searchField.setBackground(Color.white);
            searchField.setOpaque(false);
            // Focus changes swap the gray hint in and out of the field.
            searchField.addFocusListener(new FocusHandler(this));
            // Key presses are watched only for Enter.
            searchField.addKeyListener(new KeyPressHandler(this));
            searchPanel.add(searchField, cc.xywh(2, 1, 14, 1, CellConstraints.DEFAULT, CellConstraints.FILL));
        }
        // The search panel spans rows 24 and 25 under the table.
        contentPane.add(searchPanel, cc.xywh(3, 24, 17, 2));

        //---- countLabel ----
        countLabel.setEnabled(false);
        // countLabel starts empty and disabled; showSearchResult fills it and resetSearchState
        // clears it.
        contentPane.add(countLabel, cc.xywh(21, 24, 3, 2));

        //---- statusLabel ----
        statusLabel.setFont(new Font(Lang.ch(771), Font.ITALIC, 11));
        statusLabel.setForeground(Color.gray);
        contentPane.add(statusLabel, cc.xywh(3, 27, 17, 1));
        // The bottom separator sits on gap row 30 above the footer.
        contentPane.add(bottomSeparator, cc.xywh(1, 30, 23, 1));

        //======== footerPanel ========
        {
            footerPanel.setLayout(new FormLayout(
                new ColumnSpec[] {
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(17))
                },
                RowSpec.decodeSpecs(Lang.ch(7241))));

            //---- applyButton ----
            applyButton.setFont(new Font(Lang.ch(771), Font.PLAIN, 13));
            applyButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            applyButton.setMargin(new Insets(0, 0, 0, 0));
            applyButton.setIcon(new ImageIcon(getClass().getResource(Lang.ch(7247))));
            applyButton.setPressedIcon(new ImageIcon(getClass().getResource(Lang.ch(7263))));
            applyButton.setRolloverIcon(new ImageIcon(getClass().getResource(Lang.ch(7263))));
            applyButton.setFocusPainted(false);
            // Apply starts disabled; only updateApplyButton enables it, once the checked set
            // differs from originalChecked.
            applyButton.setEnabled(false);
            applyButton.addActionListener(new ApplyButtonActionListener(this));
            footerPanel.add(applyButton, cc.xywh(1, 1, 5, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

            //---- clearSearchButton ----
            clearSearchButton.setFont(new Font(Lang.ch(771), Font.PLAIN, 13));
            clearSearchButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            clearSearchButton.setMargin(new Insets(0, 0, 0, 0));
            clearSearchButton.setIcon(new ImageIcon(getClass().getResource(Lang.ch(5233))));
            clearSearchButton.setPressedIcon(new ImageIcon(getClass().getResource(Lang.ch(5253))));
            clearSearchButton.setRolloverIcon(new ImageIcon(getClass().getResource(Lang.ch(5253))));
            clearSearchButton.setFocusPainted(false);
            // This button's listener hides the dialog without applying anything.
            clearSearchButton.addActionListener(new ClearSearchButtonActionListener(this));
            footerPanel.add(clearSearchButton, cc.xywh(7, 1, 5, 1, CellConstraints.DEFAULT, CellConstraints.FILL));
        }
        contentPane.add(footerPanel, cc.xywh(1, 33, 23, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
        // Packed before the popup is built; the popup is not part of the content pane, so its
        // items do not affect the size. The constructors pack again once the rows are loaded.
        pack();
        setLocationRelativeTo(getOwner());

        //======== popupMenu ========
        {

            //---- checkAllItem ----
            checkAllItem.setFont(new Font(Lang.ch(771), Font.PLAIN, 12));
            checkAllItem.setMargin(new Insets(6, 2, 6, 2));
            checkAllItem.setIcon(new ImageIcon(getClass().getResource(Lang.ch(7279))));
            checkAllItem.setPressedIcon(new ImageIcon(getClass().getResource(Lang.ch(7303))));
            checkAllItem.setRolloverIcon(new ImageIcon(getClass().getResource(Lang.ch(7303))));
            checkAllItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            // Each popup entry routes to one dialog method through its own listener class.
            checkAllItem.addActionListener(new CheckAllActionListener(this));
            popupMenu.add(checkAllItem);

            //---- uncheckAllItem ----
            uncheckAllItem.setFont(new Font(Lang.ch(771), Font.PLAIN, 12));
            uncheckAllItem.setMargin(new Insets(6, 2, 6, 2));
            uncheckAllItem.setIcon(new ImageIcon(getClass().getResource(Lang.ch(7327))));
            uncheckAllItem.setPressedIcon(new ImageIcon(getClass().getResource(Lang.ch(7352))));
            uncheckAllItem.setRolloverIcon(new ImageIcon(getClass().getResource(Lang.ch(7352))));
            uncheckAllItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            // uncheckAllItem is wired to TablePanelActionListener, which calls uncheckAll.
            uncheckAllItem.addActionListener(new TablePanelActionListener(this));
            popupMenu.add(uncheckAllItem);
            // The separator splits the check/uncheck actions from the three view filters.
            popupMenu.addSeparator();

            //---- showAllItem ----
            showAllItem.setFont(new Font(Lang.ch(771), Font.PLAIN, 12));
            showAllItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            // showAllItem starts with the marker icon, matching the initial unfiltered view;
            // updateFilterIcons moves the marker later.
            showAllItem.setIcon(new ImageIcon(getClass().getResource(Lang.ch(2480))));
            // The three filter items react to mouse presses through MouseAdapter subclasses rather
            // than to action events.
            showAllItem.addMouseListener(new TablePanelPressListener(this));
            popupMenu.add(showAllItem);

            //---- showCheckedItem ----
            showCheckedItem.setFont(new Font(Lang.ch(771), Font.PLAIN, 12));
            showCheckedItem.setMargin(new Insets(6, 2, 6, 2));
            showCheckedItem.setRolloverIcon(new ImageIcon(getClass().getResource(Lang.ch(7377))));
            showCheckedItem.setPressedIcon(new ImageIcon(getClass().getResource(Lang.ch(7377))));
            showCheckedItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            showCheckedItem.addMouseListener(new TablePanelPressListenerB(this));
            popupMenu.add(showCheckedItem);

            //---- showUncheckedItem ----
            showUncheckedItem.setFont(new Font(Lang.ch(771), Font.PLAIN, 12));
            showUncheckedItem.setMargin(new Insets(6, 2, 6, 2));
            showUncheckedItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            showUncheckedItem.addMouseListener(new TablePanelPressListenerC(this));
            popupMenu.add(showUncheckedItem);
        }

        //---- language strings ----
        addLanguageStrings();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Add Language Strings">
    private void addLanguageStrings() {

        // This local bundle shadows the static field; both come from GlobalState.getBundle.
        ResourceBundle bundle = GlobalState.getBundle();

        setTitle(bundle.getString(Lang.ch(10876)));
        titleLabel.setText(bundle.getString(Lang.ch(10902)));
        infoLabel.setText(bundle.getString(Lang.ch(10939)));
        // A placeholder; reConfigureComponents replaces it through updateStatusLabel once the rows
        // are loaded.
        statusLabel.setText(bundle.getString(Lang.ch(10976)));
        
        applyButton.setText(bundle.getString(Lang.ch(7736)));
        clearSearchButton.setText(bundle.getString(Lang.ch(7748)));
        
        checkAllItem.setText(bundle.getString(Lang.ch(7761)));
        uncheckAllItem.setText(bundle.getString(Lang.ch(7777)));
        showAllItem.setText(bundle.getString(Lang.ch(7794)));
        showCheckedItem.setText(bundle.getString(Lang.ch(7808)));
        showUncheckedItem.setText(bundle.getString(Lang.ch(7830)));
    }
    //</editor-fold>

    private JXHyperlink helpLink;
    private JLabel iconLabel;
    private JLabel titleLabel;
    private JLabel headerLabel;
    private JSeparator topSeparator;
    private JLabel infoLabel;
    private JScrollPane tableScrollPane;
    /**
     * Rows are {checked, title, ID}; column 2 holds the ID that maps each row back to itemKeys.
     */
    private JXTable itemTable;
    private JPanel sidePanel;
    private JButton dropdownButton;
    private JPanel searchPanel;
    private JButton findButton;
    private JTextField searchField;
    private JLabel countLabel;
    private JLabel statusLabel;
    private JSeparator bottomSeparator;
    private JPanel footerPanel;
    private JButton applyButton;
    private JButton clearSearchButton;
    private JPopupMenu popupMenu;
    private JMenuItem checkAllItem;
    private JMenuItem uncheckAllItem;
    private JMenuItem showAllItem;
    private JMenuItem showCheckedItem;
    private JMenuItem showUncheckedItem;
    
    //<editor-fold defaultstate="collapsed" desc="Escape Listener">
    class EscapeActionListener implements ActionListener {
        
        ItemFilterDialog dialog;
        
        public EscapeActionListener(ItemFilterDialog parent) {
            
            dialog = parent;
        }
        
        @Override
        public void actionPerformed(ActionEvent evt) {
            
            // Escape hides the dialog without applying, like clearSearchButton.
            closeWindow();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Focus Handler">
    class FocusHandler implements FocusListener {
        
        ItemFilterDialog dialog;
        
        public FocusHandler(ItemFilterDialog parent) {
            
            dialog = parent;
        }
        
        @Override
        public void focusGained(FocusEvent evt) {
            
            // Gaining focus removes the gray hint and selects the field text.
            onSearchFocusGained();
        }
   
        @Override
        public void focusLost(FocusEvent evt) {
            
            // Losing focus puts the hint back when the field is empty.
            onSearchFocusLost();
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Key Press Handler">
    private class KeyPressHandler implements KeyListener {

        ItemFilterDialog dialog;

        public KeyPressHandler(ItemFilterDialog parent) {

            dialog = parent;
        }

        @Override
        public void keyTyped(KeyEvent evt) {

        }

        @Override
        public void keyPressed(KeyEvent evt) {

            // Only keyPressed matters; typed and released events are ignored.
            onSearchKey(evt);
        }

        @Override
        public void keyReleased(KeyEvent evt) {

        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Find Button Action Listener">
    class FindButtonActionListener implements ActionListener {

        ItemFilterDialog dialog;

        public FindButtonActionListener(ItemFilterDialog parent) {

            dialog = parent;
        }

        @Override
        public void actionPerformed(ActionEvent evt) {

            // Shares findButtonActionPerformed with Enter; there enterPressed stays false, so a
            // shown result is cleared.
            findButtonActionPerformed();
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Select All Focus Task">
    class SelectAllFocusTask extends java.util.TimerTask {

        ItemFilterDialog dialog;

        public SelectAllFocusTask(ItemFilterDialog parent) {

            dialog = parent;
        }

        /**
         * Runs on the Timer's thread after the 250 ms delay scheduled in showSearchResult.
         */
        @Override
        public void run() {
            
            //select the text of the search field
            searchField.selectAll();
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Mouse Motion Adapter">
    class TableMouseMotionAdapter extends MouseMotionAdapter {
        
        ItemFilterDialog dialog;
        
        public TableMouseMotionAdapter(ItemFilterDialog parent) {
            
            dialog = parent;
        }
        
        @Override
        public void mouseDragged(MouseEvent evt) {
            
            // A drag toggles a row once on entering it; while the pointer stays on the row last
            // toggled the event is ignored. Example: pressing row 3 toggles it, dragging within
            // row 3 does nothing, entering row 4 toggles 4, and moving back to 3 toggles 3 again.
            int row = itemTable.rowAtPoint(evt.getPoint());
            if (row == lastToggledRow) {
                return;
            }
            // Recorded before toggleRow, so a -1 for a point outside the rows is remembered too
            // while toggleRow returns early for it.
            lastToggledRow = row;
            toggleRow(evt);
        }
        
        @Override
        public void mouseMoved(MouseEvent evt) {
            
            showRowTooltip(evt);
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Press Adapter">
    class TableMousePressAdapter extends MouseAdapter {
        
        ItemFilterDialog dialog;
        
        public TableMousePressAdapter(ItemFilterDialog parent) {
            
            dialog = parent;
        }
        
        @Override
        public void mousePressed(MouseEvent evt) {
            
            // Recording the pressed row keeps the first drag events over that same row from
            // toggling it straight back.
            lastToggledRow = itemTable.rowAtPoint(evt.getPoint());
            toggleRow(evt);
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Popup Menu Mouse Listener">
    private class ComboPopupMouseAdapter extends MouseAdapter {
        
        ItemFilterDialog dialog;
        
        public ComboPopupMouseAdapter(ItemFilterDialog parent) {
            
            dialog = parent;
        }
        
        @Override
        public void mousePressed(MouseEvent e) {
            
            // The coordinates are relative to the pressed button, so the menu opens at the
            // pointer.
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Apply Button Action Listener">
    private class ApplyButtonActionListener implements ActionListener {

        private ItemFilterDialog dialog = null;

        public ApplyButtonActionListener(ItemFilterDialog parent) {
            dialog = parent;
        }

        public void actionPerformed(ActionEvent evt) {
            
            // Apply either writes the grouping or, with no change, just closes.
            applyGroup();
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Clear Search Button Action Listener">
    private class ClearSearchButtonActionListener implements ActionListener {

        private ItemFilterDialog dialog = null;

        public ClearSearchButtonActionListener(ItemFilterDialog parent) {
            dialog = parent;
        }

        public void actionPerformed(ActionEvent evt) {
            
            //close the dialog
            hideDialog();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Show All Press Listener">
    private class TablePanelPressListener extends MouseAdapter {
        
        ItemFilterDialog dialog;
        
        public TablePanelPressListener(ItemFilterDialog parent) {
            
            dialog = parent;
        }
        
        @Override
        public void mousePressed(MouseEvent evt) {
            
            // Lifts the checked filter while keeping any active search.
            showAllItems();
        }
    }
    
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Show Checked Press Listener">
    private class TablePanelPressListenerB extends MouseAdapter {

        ItemFilterDialog dialog;

        public TablePanelPressListenerB(ItemFilterDialog parent) {

            dialog = parent;
        }

        @Override
        public void mousePressed(MouseEvent evt) {

            // Filters to checked items.
            showCheckedItems();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Show Unchecked Press Listener">
    private class TablePanelPressListenerC extends MouseAdapter {

        ItemFilterDialog dialog;

        public TablePanelPressListenerC(ItemFilterDialog parent) {

            dialog = parent;
        }

        @Override
        public void mousePressed(MouseEvent evt) {

            // Filters to unchecked items.
            showUncheckedItems();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Uncheck All Action Listener">
    private class TablePanelActionListener implements ActionListener {

        ItemFilterDialog dialog;

        public TablePanelActionListener(ItemFilterDialog parent) {

            dialog = parent;
        }

        @Override
        public void actionPerformed(ActionEvent evt) {

            // Unchecks the visible rows only.
            uncheckAll();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Check All Action Listener">
    private class CheckAllActionListener implements ActionListener {

        private ItemFilterDialog dialog = null;

        public CheckAllActionListener(ItemFilterDialog parent) {

            dialog = parent;
        }

        @Override
        public void actionPerformed(ActionEvent evt) {

            // Checks the visible rows only.
            checkAll();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Dialog Window Listener">
    class DialogWindowListener extends WindowAdapter {

        ItemFilterDialog dialog;

        public DialogWindowListener(ItemFilterDialog parent) {

            dialog = parent;
        }

        @Override
        public void windowOpened(WindowEvent we) {

            // Once the window is shown, the tooltips and the find balloon are created and the
            // table scrolls to its first enabled item.
            refreshTooltips();
        }
    }
    //</editor-fold>
}
