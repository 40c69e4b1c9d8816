/*
 * Builds a modal dialog that edits one IndexLettersSettings. Its map from letter title to words,
 * in index order, is changed in place by delete, move and restore-defaults. The table is a
 * read-only copy of that map, rebuilt by refillIndexLettersTableFromVariables after every change.
 * updateButtons enables each action from the custom-letters box and the current selection. Map
 * edits take effect in memory at once; only save writes the file, together with the two check
 * boxes.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

import com.controllers.common.MessageDialogs;
import com.controllers.common.ProjectController;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import app.settings.IndexLettersSettings;
import app.settings.IndexLettersXml;
import app.settings.SettingsManager;

/**
 * The index letters (settings dialog, writing-the-index page): whether the index uses the user's own letters, the
 * table of letters with the words each one heads (in index order), and whether each letter starts a new page.
 * Letters are added and edited in IndexLettersDialog; Preview writes a sample index with them (IndexPdfWorker).
 * Save writes the index letters file; Cancel leaves it as it was.
 */
class PanelController extends JDialog {

    static Logger logger = Logger.getLogger(PanelController.class);
    static ResourceBundle bundle = GlobalState.getBundle();

    /**
     * Shared with the caller; its letters map is edited directly, not through a copy.
     */
    private final IndexLettersSettings indexLettersPojo;
    /** The template of the sample index. */
    private final String currentTemplate;
    /**
     * One reader and writer serves for moving entries, reading the defaults and saving.
     */
    private final IndexLettersXml indexLettersXml = new IndexLettersXml();
    private SettingsManager settingsManager;
    /**
     * The last preview started, or null before the first; a new one starts only when this one is
     * done.
     */
    private IndexPdfWorker previewWorker;

    private JCheckBox editIndexLettersCheckBox;
    private JCheckBox separatePagesCheckBox;
    private DefaultTableModel tableModel;
    private JTable indexLettersTable;
    private JButton addButton;
    private JButton editButton;
    private JButton deleteButton;
    private JButton upButton;
    private JButton downButton;
    private JButton defaultsButton;
    private JButton previewButton;
    private JButton saveButton;
    private JButton cancelButton;

    PanelController(JDialog owner, IndexLettersSettings indexLettersPojo, String currentTemplate) {
        super(owner, true);
        this.indexLettersPojo = indexLettersPojo;
        this.currentTemplate = currentTemplate;
        initComponents();
    }

    private void initComponents() {
        CellConstraints cc = new CellConstraints();
        JLabel titleLabel = new JLabel(bundle.getString("lettersManager.title"));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.PLAIN, 18f));
        editIndexLettersCheckBox = new JCheckBox(bundle.getString("lettersManager.editLetters"));
        editIndexLettersCheckBox.addItemListener(new PanelItemListener(this));
        separatePagesCheckBox = new JCheckBox(bundle.getString("lettersManager.separatePages"));
        tableModel = new DefaultTableModel(new Object[] {bundle.getString("lettersManager.letterColumn"),
                bundle.getString("lettersManager.wordsColumn")}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Cells are never edited in the table itself; letters change only through the
                // buttons and IndexLettersDialog.
                return false;
            }
        };
        ScrollingResultsTable table = new ScrollingResultsTable(this);
        table.setModel(tableModel);
        // Sorting off keeps view rows equal to model rows. selectedTitle, deleteLetters and
        // moveLetter rely on this when they pass selected view rows to the model.
        table.setSortable(false);
        table.getTableHeader().setReorderingAllowed(false);
        table.getColumnModel().getColumn(0).setPreferredWidth(60);
        table.getColumnModel().getColumn(1).setPreferredWidth(300);
        table.addKeyListener(new PanelKeyListener(this));
        table.addMouseListener(new PanelMouseReleaseListener(this));
        table.addMouseMotionListener(new PanelMouseDragListener(this));
        indexLettersTable = table;
        addButton = new JButton(bundle.getString("lettersManager.add"));
        addButton.addActionListener(new ShowPanelListener(this));
        editButton = new JButton(bundle.getString("lettersManager.edit"));
        editButton.addActionListener(new UpdatePanelsListener(this));
        deleteButton = new JButton(bundle.getString("lettersManager.delete"));
        deleteButton.addActionListener(new DeleteEntriesListener(this));
        upButton = new JButton(bundle.getString("lettersManager.up"));
        upButton.addActionListener(new AdjustViewsListener(this));
        downButton = new JButton(bundle.getString("lettersManager.down"));
        downButton.addActionListener(new PanelGuardForwarder(this));
        defaultsButton = new JButton(bundle.getString("lettersManager.defaults"));
        defaultsButton.addActionListener(new ResetPanelsListener(this));
        previewButton = new JButton(bundle.getString("lettersManager.preview"));
        previewButton.addActionListener(new PanelActionForwarder(this));
        saveButton = new JButton(bundle.getString("lettersManager.save"));
        saveButton.addActionListener(new PanelActionHandler(this));
        cancelButton = new JButton(bundle.getString("lettersManager.cancel"));
        cancelButton.addActionListener(new PanelResetHandler(this));

        setTitle(titleLabel.getText());
        // The close button does nothing by itself; closing goes through the registered window
        // listener.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new ResultsWindowAdapter(this));
        // Escape uses a second instance of the Cancel button's listener class.
        getRootPane().registerKeyboardAction(new PanelResetHandler(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Add, edit and delete form one group, up and down a second, and defaults a third, with
        // wider gaps between the groups.
        JPanel tableButtons = new JPanel(new FormLayout("fill:pref", "pref, 4dlu, pref, 4dlu, pref, 12dlu, pref, 4dlu, pref, 12dlu, pref"));
        tableButtons.add(addButton, cc.xy(1, 1));
        tableButtons.add(editButton, cc.xy(1, 3));
        tableButtons.add(deleteButton, cc.xy(1, 5));
        tableButtons.add(upButton, cc.xy(1, 7));
        tableButtons.add(downButton, cc.xy(1, 9));
        tableButtons.add(defaultsButton, cc.xy(1, 11));
        JPanel buttons = new JPanel(new FormLayout("pref, 6dlu, pref, 6dlu, pref", "pref"));
        buttons.add(previewButton, cc.xy(1, 1));
        buttons.add(saveButton, cc.xy(3, 1));
        buttons.add(cancelButton, cc.xy(5, 1));
        Container contentPane = getContentPane();
        // The table's column and row grow with the dialog; the table buttons sit at the top of the
        // column beside it.
        contentPane.setLayout(new FormLayout("10dlu, fill:220dlu:grow, 6dlu, pref, 10dlu",
                "10dlu, pref, 8dlu, pref, 4dlu, fill:180dlu:grow, 6dlu, pref, 10dlu, pref, 10dlu"));
        contentPane.add(titleLabel, cc.xyw(2, 2, 3));
        contentPane.add(editIndexLettersCheckBox, cc.xyw(2, 4, 3));
        contentPane.add(new JScrollPane(indexLettersTable), cc.xy(2, 6));
        contentPane.add(tableButtons, cc.xy(4, 6, CellConstraints.DEFAULT, CellConstraints.TOP));
        contentPane.add(separatePagesCheckBox, cc.xyw(2, 8, 3));
        contentPane.add(buttons, cc.xyw(2, 10, 3, CellConstraints.CENTER, CellConstraints.DEFAULT));
        pack();
        setLocationRelativeTo(getOwner());
    }

    final IndexLettersSettings getIndexLettersPojo() {
        return indexLettersPojo;
    }

    final JTable getIndexLettersTable() {
        return indexLettersTable;
    }

    /**
     * The cast is unchecked. The map is used as letter title to word list, and its LinkedHashMap
     * key order is the index order.
     */
    @SuppressWarnings("unchecked")
    private LinkedHashMap<String, ArrayList<String>> lettersMap() {
        return indexLettersPojo.getIndexLettersMap();
    }

    /** Shows the letters of the settings, in their order. */
    final void refillIndexLettersTableFromVariables() {
        // Rows are cleared first, which also drops the selection. Then one row is added per map
        // entry in key order, with the words joined by two spaces: "A" with [ant, apple] becomes
        // "A" and "ant  apple".
        tableModel.setRowCount(0);
        for (String title : lettersMap().keySet()) {
            tableModel.addRow(new Object[] {title, String.join("  ", lettersMap().get(title))});
        }
        updateButtons();
    }

    final void selectTableRowsUsingLetterTitles(ArrayList<String> titles) {
        // The old selection is replaced. Titles not in the table are ignored, and each row found
        // is added to the selection and scrolled into view.
        indexLettersTable.clearSelection();
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            if (titles.contains(tableModel.getValueAt(row, 0))) {
                indexLettersTable.addRowSelectionInterval(row, row);
                indexLettersTable.scrollRectToVisible(indexLettersTable.getCellRect(row, 0, true));
            }
        }
        updateButtons();
    }

    private void fillFields() {
        editIndexLettersCheckBox.setSelected(indexLettersPojo.isEditIndexLetters());
        separatePagesCheckBox.setSelected(indexLettersPojo.isWriteLettersInSeparatePages());
        refillIndexLettersTableFromVariables();
        // The first letter is selected when there is any, so Edit and Delete can be used at once.
        if (tableModel.getRowCount() > 0) {
            indexLettersTable.setRowSelectionInterval(0, 0);
        }
        updateButtons();
    }

    /** The letters are edited only while the index uses the user's own letters. */
    private void updateButtons() {
        boolean custom = editIndexLettersCheckBox.isSelected();
        int selected = indexLettersTable.getSelectedRowCount();
        int row = indexLettersTable.getSelectedRow();
        // The table itself is disabled while the built-in letters are in use.
        indexLettersTable.setEnabled(custom);
        addButton.setEnabled(custom);
        // Edit needs exactly one selected row; Delete needs at least one.
        editButton.setEnabled(custom && selected == 1);
        deleteButton.setEnabled(custom && selected > 0);
        // Up and Down need one selected row that is not already first or last: with 5 rows, row 0
        // disables Up and row 4 disables Down.
        upButton.setEnabled(custom && selected == 1 && row > 0);
        downButton.setEnabled(custom && selected == 1 && row < tableModel.getRowCount() - 1);
        defaultsButton.setEnabled(custom);
    }

    private String selectedTitle() {
        // getSelectedRow gives a view index, which is used on the model because sorting is off.
        // Callers check their button first, so a row is always selected here.
        return (String) tableModel.getValueAt(indexLettersTable.getSelectedRow(), 0);
    }

    private void addLetter() {
        new IndexLettersDialog(this).setVisible(true);
    }

    private void editLetter() {
        // This guard is needed because Enter and double-click reach this method whatever the
        // button's state.
        if (!editButton.isEnabled()) {
            return;
        }
        String title = selectedTitle();
        // The dialog gets a copy of the word list, so the map's own list is not changed through
        // it.
        new IndexLettersDialog(this, title, new ArrayList<String>(lettersMap().get(title))).setVisible(true);
    }

    private void deleteLetters() {
        // Nothing happens when Delete is disabled, and the question is asked only when it is
        // enabled. Any answer but Yes leaves the letters as they are.
        if (!deleteButton.isEnabled() || MessageDialogs.showConfirmDialogAndBeep(null, this, bundle.getString("lettersManager.deleteQuestion"),
                bundle.getString("lettersManager.title"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
            return;
        }
        // The first selected row is kept so the selection can be placed after the delete.
        int first = indexLettersTable.getSelectedRow();
        for (int row : indexLettersTable.getSelectedRows()) {
            // Titles are read from the model before it is refilled, so every selected row index
            // still points at its letter.
            lettersMap().remove(tableModel.getValueAt(row, 0));
        }
        refillIndexLettersTableFromVariables();
        // The same row stays selected, or else the new last one. With 5 rows and rows 3 and 4
        // deleted, 3 rows remain and row min(3, 2) = 2 is selected. With no rows left the index is
        // -1 and nothing is selected.
        int row = Math.min(first, tableModel.getRowCount() - 1);
        if (row >= 0) {
            indexLettersTable.setRowSelectionInterval(row, row);
        }
        updateButtons();
    }

    /** Moves the selected letter one place up (-1) or down (1) in the index order. */
    private void moveLetter(int step) {
        // The button for the direction is the guard: it is enabled only for a single selected row
        // that can move that way.
        if (!(step < 0 ? upButton : downButton).isEnabled()) {
            return;
        }
        String title = selectedTitle();
        // The entry is taken out, then put back at the old row plus step. The table is not
        // refilled in between, so getSelectedRow still gives the old row: moving row 2 up puts it
        // at index 1.
        ArrayList<String> words = lettersMap().remove(title);
        indexLettersXml.putItemAtIndex(lettersMap(), indexLettersTable.getSelectedRow() + step, title, words);
        refillIndexLettersTableFromVariables();
        ArrayList<String> titles = new ArrayList<String>();
        titles.add(title);
        // Reselected by title, since its row has changed.
        selectTableRowsUsingLetterTitles(titles);
    }

    /** Replaces the letters with those the program comes with. */
    private void restoreDefaultLetters() {
        if (MessageDialogs.showConfirmDialogAndBeep(null, this, bundle.getString("lettersManager.defaultsQuestion"),
                bundle.getString("lettersManager.title"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
            return;
        }
        String path = GlobalState.getPathsFile().getString("defaultIndexLetters");
        // A path from the paths file that does not exist as given is resolved through
        // ProjectController.
        if (!new File(path).exists()) {
            path = new ProjectController().getAbsolutePathOfFile(path);
        }
        LinkedHashMap defaults = indexLettersXml.readIndexLettersProperties(path).getIndexLettersMap();
        // Cleared and refilled in place, so the settings object keeps the same map instance.
        lettersMap().clear();
        lettersMap().putAll(defaults);
        refillIndexLettersTableFromVariables();
    }

    /** Writes a sample index with the letters shown and opens it; one preview at a time. */
    private void preview() {
        // Clicks while a preview is running are ignored, and the button stays enabled.
        if (previewWorker == null || previewWorker.isDone()) {
            previewWorker = new IndexPdfWorker(this);
            previewWorker.execute();
        }
    }

    private void save() {
        indexLettersPojo.setEditIndexLetters(editIndexLettersCheckBox.isSelected());
        indexLettersPojo.setWriteLettersInSeparatePages(separatePagesCheckBox.isSelected());
        // Writes the whole settings object, letters map included, to
        // IndexLettersXml.INDEX_LETTERS_SRC_FILE_PATH.
        indexLettersXml.writeIndexLettersProperties(indexLettersPojo, IndexLettersXml.INDEX_LETTERS_SRC_FILE_PATH);
        closeDialog();
    }

    private void closeDialog() {
        // Releases the window; the owner then gets focus back.
        dispose();
        getOwner().requestFocus();
    }

    private void onTableKeyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_DELETE) {
            // The Delete key asks for confirmation, just as the button does.
            deleteLetters();
        } else if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            // Consumed so that the table's own Enter binding, which moves the selection to the
            // next row, does not run.
            event.consume();
            editLetter();
        }
    }

    private void onTableMouseReleased(MouseEvent event) {
        // The click may have changed the selection, so the buttons are rechecked before a
        // double-click opens the editor.
        updateButtons();
        if (event.getClickCount() == 2) {
            editLetter();
        }
    }

    // ---- accessors of the listener classes and of IndexPdfWorker ----

    static final JCheckBox separatePagesCheckBoxOf(PanelController d) { return d.separatePagesCheckBox; }
    static final JCheckBox editIndexLettersCheckBoxOf(PanelController d) { return d.editIndexLettersCheckBox; }
    static final IndexLettersSettings indexLettersPojoOf(PanelController d) { return d.indexLettersPojo; }
    static final SettingsManager settingsManagerOf(PanelController d) { return d.settingsManager; }
    static final void setSettingsManager(PanelController d, SettingsManager settingsManager) { d.settingsManager = settingsManager; }
    static final String indexWriterSourceOf(PanelController d) { return d.currentTemplate; }
    static final void onItemStateChanged(PanelController d) { d.updateButtons(); }
    static final void showPanel(PanelController d) { d.addLetter(); }
    static final void updatePanels(PanelController d) { d.editLetter(); }
    static final void deleteEntries(PanelController d) { d.deleteLetters(); }
    /**
     * Up is a step of -1 and down a step of 1.
     */
    static final void adjustViews(PanelController d) { d.moveLetter(-1); }
    static final void onGuard(PanelController d) { d.moveLetter(1); }
    static final void resetPanels(PanelController d) { d.restoreDefaultLetters(); }
    static final void onAction(PanelController d) { d.preview(); }
    static final void applyPanel(PanelController d) { d.save(); }
    static final void onPanelReset(PanelController d) { d.closeDialog(); }
    static final void onKeyPressed(PanelController d, KeyEvent e) { d.onTableKeyPressed(e); }
    /**
     * Arrow keys change the selection, so the buttons are rechecked after a key is released.
     */
    static final void onKeyReleased(PanelController d, KeyEvent e) { d.updateButtons(); }
    static final void onMouseReleased(PanelController d, MouseEvent e) { d.onTableMouseReleased(e); }
    /**
     * Dragging can extend the selection, so the buttons are rechecked during the drag.
     */
    static final void onMouseDragged(PanelController d) { d.updateButtons(); }
    static final void onOpened(PanelController d) { d.fillFields(); }
    static final void onClosing(PanelController d) { d.closeDialog(); }
}
