/*
 * Shows a modal table of MergedWord groups, one row per group in list order, so a model row index
 * is also the index into mergedWords, and every lookup here relies on that. Check boxes in column
 * 0 pick which groups merge. A model listener keeps the merge button enabled only while at least
 * one box is checked. The format combo rewrites the final words of the selected rows through
 * WordMerger, and the rows are then redrawn from the objects. The static close and cancel hooks
 * all run cancelButtonActionPerformed, and merge hands the checked groups to WordMerger.mergeNow.
 */
package com.views.editResults;

import app.wordindex.MergedWord;
import app.wordindex.WordManager;
import app.wordindex.WordMerger;
import app.wordindex.WordReferenceFormatter;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.TableColumn;

import strings.StringDecoder;

/**
 * Lists the duplicate words (WordManager.getDuplicateWords) or, after convertToMergePluralsDialog(), the singular/plural
 * pairs (WordManager.getPluralWords) of the step-3 window. Each row is one MergedWord; the checked rows are merged with
 * WordMerger.mergeNow. A double-click edits the merged word (WordEditDialog in merge-duplicates mode).
 */
public class CancelableDialog extends JDialog {

    /**
     * Model column indexes; the remaining columns follow the header order: 1 final word, 3 count,
     * 5 type, 6 references.
     */
    private static final int CHECK_COLUMN = 0;
    private static final int WORDS_COLUMN = 2;
    private static final int PAGES_COLUMN = 4;

    private final ResourceBundle bundle = GlobalState.getBundle();
    private final EditResultsView view;
    /**
     * Raw list of MergedWord whose order must match the model rows; rows are only added in
     * fillTable, so the match holds afterwards.
     */
    private final ArrayList mergedWords;
    private final WordMerger wordMerger = new WordMerger();
    private final WordReferenceFormatter referenceFormatter = new WordReferenceFormatter();
    /**
     * False for the duplicates list and true after convertToMergePluralsDialog; it picks the info
     * text and is passed negated to mergeNow.
     */
    private boolean mergePlurals;

    private javax.swing.JLabel infoLabel;
    private javax.swing.JScrollPane tableScrollPane;
    private ResultsDialogTable table;
    private ResultsDialogTableModel model;
    private javax.swing.JCheckBox checkAllCheckBox;
    private javax.swing.JLabel formatLabel;
    private javax.swing.JComboBox formatCombo;
    private javax.swing.JButton mergeButton;
    private javax.swing.JButton cancelButton;

    /**
     * @param owner the step-3 window (EditResultsView)
     * @param mergedWords the MergedWord groups to list
     */
    public CancelableDialog(JFrame owner, ArrayList mergedWords) {
        super(owner, true);
        this.view = (EditResultsView) owner;
        this.mergedWords = mergedWords;
        initComponents();
        fillTable();
        setLocationRelativeTo(owner);
    }

    private void initComponents() {
        setTitle(bundle.getString("mergeList.duplicatesTitle"));
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new ResultsDialogWindowListenerB(this));

        infoLabel = new JLabel();
        table = new ResultsDialogTable(this);
        model = new ResultsDialogTableModel(this, new Object[0][], new Object[] {"", bundle.getString("mergeList.column.finalWord"),
            bundle.getString("mergeList.column.words"), bundle.getString("mergeList.column.count"),
            bundle.getString("mergeList.column.pages"), bundle.getString("mergeList.column.type"),
            bundle.getString("mergeList.column.references")});
        // Makes the check column editable in the model; the other columns change only through
        // setValueAt calls in this class.
        model.editableColumns[CHECK_COLUMN] = true;
        table.setModel(model);
        table.setRowHeight(22);
        // Stops typed keys from starting a cell edit, so letters and space are left to the key
        // handling in invokeKeyTyped.
        table.putClientProperty("JTable.autoStartsEdit", Boolean.FALSE);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // A fixed column order keeps view column indexes equal to model ones, which the column
        // test in getCellTooltip and the read of view column 1 in invokeKeyTyped depend on.
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new RowClickMouseAdapter(this));
        table.addKeyListener(new ResultsDialogKeyListener(this));
        // The listener reads mergeButton, which is created further down. No rows exist until
        // fillTable runs after initComponents, so no event fires before the button is there. Each
        // check change, including those from checkAll and refreshRow, re-evaluates the button.
        model.addTableModelListener(e -> updateMergeButton());
        int[] widths = {30, 160, 220, 50, 160, 100, 160};
        for (int i = 0; i < widths.length; i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
        }
        TableColumn checkColumn = table.getColumnModel().getColumn(CHECK_COLUMN);
        checkColumn.setMaxWidth(30);
        // Forces a check-box renderer and editor on column 0, whatever class the model reports for
        // that column.
        checkColumn.setCellRenderer(table.getDefaultRenderer(Boolean.class));
        checkColumn.setCellEditor(table.getDefaultEditor(Boolean.class));
        tableScrollPane = new JScrollPane(table);

        checkAllCheckBox = new JCheckBox(bundle.getString("mergeList.checkAll"), true);
        checkAllCheckBox.addActionListener(e -> checkAll(checkAllCheckBox.isSelected()));
        formatLabel = new JLabel(bundle.getString("mergeList.formatLabel"));
        // The selected item's display text is what finalWordsFormat receives, and every new
        // selection reformats at once through the action listener.
        formatCombo = new JComboBox(new String[] {bundle.getString("mergeList.format.lower"), bundle.getString(StringDecoder.decode(3677)),
            bundle.getString(StringDecoder.decode(3733)), bundle.getString(StringDecoder.decode(3797))});
        formatCombo.addActionListener(e -> formatSelectedWords());
        mergeButton = new JButton(bundle.getString("mergeList.mergeButton"));
        mergeButton.addActionListener(new DialogActionListener(this));
        cancelButton = new JButton(bundle.getString("dialog.cancel"));
        cancelButton.addActionListener(new CancelButtonHandler(this));
        getRootPane().registerKeyboardAction(new CancelActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().setDefaultButton(mergeButton);

        getContentPane().setLayout(new FormLayout("6dlu, pref, 4dlu, pref, 4dlu, pref, fill:pref:grow, 4dlu, pref, 4dlu, pref, 6dlu",
                "6dlu, pref, 4dlu, fill:200dlu:grow, 4dlu, pref, 8dlu, pref, 6dlu"));
        CellConstraints cc = new CellConstraints();
        getContentPane().add(infoLabel, cc.xyw(2, 2, 10));
        getContentPane().add(tableScrollPane, cc.xyw(2, 4, 10));
        getContentPane().add(checkAllCheckBox, cc.xy(2, 6));
        getContentPane().add(formatLabel, cc.xy(4, 6));
        getContentPane().add(formatCombo, cc.xy(6, 6));
        getContentPane().add(mergeButton, cc.xy(9, 8));
        getContentPane().add(cancelButton, cc.xy(11, 8));
        pack();
    }

    /** Writes one row per merged word, all checked. */
    private void fillTable() {
        model.setRowCount(0);
        for (Object mergedWord : mergedWords) {
            model.addRow(rowOf((MergedWord) mergedWord, true));
        }
        updateInfoLabel();
    }

    private Object[] rowOf(MergedWord word, boolean checked) {
        Map titles = GlobalState.getWordsTitlesMap();
        String type = word.getWordType();
        // Empty when the group has no cross-reference IDs; otherwise it is the cross-reference
        // title, a space, and the formatted IDs.
        String references = word.getWordCRIDs().isEmpty() ? ""
                : word.getWordCRTitle() + " " + referenceFormatter.calculateCRWordsOnly(word.getWordCRIDs());
        return new Object[] {checked, word.getFinalWord(), String.join(", ", word.getMergedWords()), word.getCount(),
            word.getPagesNumbers(), titles.containsKey(type) ? titles.get(type) : type, references};
    }

    /** Shows the edited values of the merged word of a model row, keeping its check box. */
    private void refreshRow(int modelRow) {
        // Passes the current check state into rowOf and then writes from column 1 on; each
        // setValueAt fires a model event that re-runs updateMergeButton.
        Object[] row = rowOf((MergedWord) mergedWords.get(modelRow), (Boolean) model.getValueAt(modelRow, CHECK_COLUMN));
        for (int column = 1; column < row.length; column++) {
            model.setValueAt(row[column], modelRow, column);
        }
    }

    private void updateInfoLabel() {
        infoLabel.setText(MessageFormat.format(bundle.getString(mergePlurals ? "mergeList.pluralsInfo" : "mergeList.duplicatesInfo"),
                mergedWords.size()));
    }

    private ArrayList getCheckedMergedWords() {
        ArrayList checked = new ArrayList();
        for (int row = 0; row < model.getRowCount(); row++) {
            // Model row i maps to mergedWords.get(i); the unboxing expects a Boolean in every
            // check cell, which is what rowOf and checkAll store.
            if ((Boolean) model.getValueAt(row, CHECK_COLUMN)) {
                checked.add(mergedWords.get(row));
            }
        }
        return checked;
    }

    private void updateMergeButton() {
        mergeButton.setEnabled(!getCheckedMergedWords().isEmpty());
    }

    private void checkAll(boolean checked) {
        for (int row = 0; row < model.getRowCount(); row++) {
            model.setValueAt(checked, row, CHECK_COLUMN);
        }
    }

    /** Applies the chosen letter case to the final words of the selected rows (all rows when none is selected). */
    private void formatSelectedWords() {
        ArrayList rows = new ArrayList();
        for (int viewRow : table.getSelectedRows()) {
            // Selected indexes are view rows and are converted so they line up with mergedWords.
            rows.add(table.convertRowIndexToModel(viewRow));
        }
        // With nothing selected and three rows, rows becomes [0, 1, 2] and the whole list is
        // formatted.
        if (rows.isEmpty()) {
            for (int row = 0; row < model.getRowCount(); row++) {
                rows.add(row);
            }
        }
        wordMerger.finalWordsFormat(table, rows, formatCombo.getSelectedItem().toString(), mergedWords);
        // Redraws each affected row from its MergedWord after finalWordsFormat has run.
        for (Object row : rows) {
            refreshRow((Integer) row);
        }
    }

    /** Opens the merged word of a row in the word dialog; the other listed words are offered neither as header nor as reference. */
    private void editMergedWord(int viewRow) {
        int modelRow = table.convertRowIndexToModel(viewRow);
        MergedWord word = (MergedWord) mergedWords.get(modelRow);
        ArrayList relatedIds = wordMerger.getAllDuplicateWordsIDs(mergedWords);
        wordMerger.removeWordsIDsFromDuplicates(word.getMergedWordsIDs(), relatedIds);
        new WordEditDialog(this, word, relatedIds, StringDecoder.decode(3632)).setVisible(true);
        // Redraws the row once setVisible returns, so any edits made to the word appear in the
        // table.
        refreshRow(modelRow);
    }

    /** Merges the checked words; WordMerger closes this dialog when done. */
    private void merge() {
        // Commits a check box that is still being edited; otherwise its last toggle would be
        // missing from getCheckedMergedWords.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        ArrayList checked = getCheckedMergedWords();
        if (!checked.isEmpty()) {
            wordMerger.mergeNow(view, this, new WordManager(), checked, table, !mergePlurals);
        }
    }

    /** Turns the duplicates list into the singular/plural list (texts and undo caption of the merge). */
    public final void convertToMergePluralsDialog() {
        mergePlurals = true;
        setTitle(bundle.getString("mergeList.pluralsTitle"));
        updateInfoLabel();
    }

    /** Closes the dialog and brings the step-3 window back. */
    public final void cancelButtonActionPerformed() {
        dispose();
        view.toFront();
    }

    static String getCellTooltip(CancelableDialog d, MouseEvent e) {
        int row = d.table.rowAtPoint(e.getPoint());
        int column = d.table.columnAtPoint(e.getPoint());
        // No tooltip outside the rows or over the check column; the view column index equals the
        // model index here because reordering is off.
        if (row < 0 || column <= CHECK_COLUMN) {
            return null;
        }
        MergedWord word = (MergedWord) d.mergedWords.get(d.table.convertRowIndexToModel(row));
        if (d.table.convertColumnIndexToModel(column) == WORDS_COLUMN) {
            // One merged word per line; for example, cat and cats give <html>cat<br>cats</html>.
            return "<html>" + String.join("<br>", word.getMergedWords()) + "</html>";
        }
        if (d.table.convertColumnIndexToModel(column) == PAGES_COLUMN) {
            return word.getPagesNumbers();
        }
        return d.bundle.getString("mergeList.editTip");
    }

    static void invokeOpened(CancelableDialog d) {
        // Selecting the first row and focusing the table lets space and letter keys act at once;
        // an empty table only gets focus.
        if (d.table.getRowCount() > 0) {
            d.table.setRowSelectionInterval(0, 0);
        }
        d.table.requestFocusInWindow();
    }

    static void invokeClosing(CancelableDialog d) { d.cancelButtonActionPerformed(); }
    static void invokeCancel(CancelableDialog d) { d.cancelButtonActionPerformed(); }
    static void onCancelAction(CancelableDialog d) { d.cancelButtonActionPerformed(); }
    static void close(CancelableDialog d) { d.cancelButtonActionPerformed(); }
    static void handleAction(CancelableDialog d) { d.merge(); }

    static void onRowClicked(CancelableDialog d, MouseEvent e) {
        int row = d.table.rowAtPoint(e.getPoint());
        // Only a double-click off the check column opens the editor, so clicks on the box just
        // toggle it.
        if (e.getClickCount() == 2 && row >= 0 && d.table.columnAtPoint(e.getPoint()) != CHECK_COLUMN) {
            d.editMergedWord(row);
        }
    }

    /** Space checks or unchecks the selected rows; a letter selects the next row whose final word starts with it. */
    static void invokeKeyTyped(CancelableDialog d, KeyEvent e) {
        char typed = Character.toLowerCase(e.getKeyChar());
        int rows = d.table.getRowCount();
        if (typed == ' ') {
            for (int viewRow : d.table.getSelectedRows()) {
                int row = d.table.convertRowIndexToModel(viewRow);
                // Toggles through the model using converted indexes; consuming the event keeps the
                // table from also acting on space.
                d.model.setValueAt(!(Boolean) d.model.getValueAt(row, CHECK_COLUMN), row, CHECK_COLUMN);
            }
            e.consume();
        } else if (Character.isLetterOrDigit(typed)) {
            for (int i = 1; i <= rows; i++) {
                // Searches forward from the row after the current one and wraps, so the current
                // row is tried last: with 5 rows and row 3 selected, it tries 4, 0, 1, 2, 3. With
                // nothing selected, Math.max gives 0, so the search starts at row 1 and row 0
                // comes last. An empty table skips the loop, so no modulo by zero occurs.
                int row = (Math.max(d.table.getSelectedRow(), 0) + i) % rows;
                if (d.table.getValueAt(row, 1).toString().toLowerCase().startsWith(String.valueOf(typed))) {
                    d.table.setRowSelectionInterval(row, row);
                    d.table.scrollRectToVisible(d.table.getCellRect(row, 1, true));
                    break;
                }
            }
        }
    }
}
