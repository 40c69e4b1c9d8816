/*
 * Edits one regular-expression query of a word list in a modal dialog and writes it into the
 * list's edited XML copy. The constructor builds the form, and the owner calls
 * fillControlsOfEditedQuery when an existing query is shown. That query becomes the baseline that
 * updateButtons compares against and resetFields returns to. The listener classes reach the
 * private handlers only through the static accessors at the end of the class, so edits re-run the
 * sample test and the Save check, and choosing a template copies its query and format in.
 * saveQuery validates the pattern and the name, replaces the old entry when editing, refreshes the
 * owner's list and hides the dialog.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

import com.controllers.common.MessageDialogs;
import com.controllers.common.UndoRedoSupport;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import app.settings.CategoryXmlStore;
import app.settings.SettingsManager;
import app.settings.WordRule;

/**
 * The query editor of the settings dialog: a named regular-expression query of the include or exclude list, with
 * the format that rewrites what it finds into the indexed word. A query can start from one of the program's query
 * templates, be built in the query builder, and be tried on a sample text before it is saved.
 */
class EditFontQueryDialog extends JDialog {

    static Logger logger = Logger.getLogger(EditFontQueryDialog.class);
    static ResourceBundle bundle = GlobalState.getBundle();

    /**
     * Compared by isAddMode with the same decoded value that FindPanel passes when it opens this
     * editor for a new query.
     */
    private final String mode;
    /**
     * Decides in saveQuery whether the include files or the exclude files are written.
     */
    private final String searchType;
    private final CategoriesImportPanel settingsDialog;
    /**
     * Untyped list whose items are read as WordRule; template i here is item i + 1 of
     * templateCombo.
     */
    private final ArrayList queryTemplates;
    /**
     * The list that shows the query; saveQuery refills it and selects the saved entry.
     */
    private final JList queriesList;
    /**
     * Passed on unchanged as the last WordRule argument of the query that saveQuery writes.
     */
    private final boolean remembered;
    private final CategoryXmlStore categoryStore = new CategoryXmlStore();
    /**
     * Baseline for change detection and reset; in add mode it stays this empty rule, so any
     * non-blank name and query count as a change.
     */
    private WordRule editedQuery = new WordRule("", "", "", false);

    private JLabel addQueryLabel;
    private JTextField nameField;
    private JComboBox templateCombo;
    private JLabel descriptionLabel;
    private JTextField queryTextField;
    private JTextField queryFormatTextField;
    private JTextField testField;
    private JLabel resultLabel;
    private JButton builderButton;
    private JButton clearTestButton;
    private JButton saveButton;
    private JButton resetButton;
    private JButton cancelButton;

    /**
     * super(owner, true) makes the dialog modal, so setVisible(true) blocks the caller until the
     * dialog is hidden; owner must be a CategoriesImportPanel or the cast below throws
     * ClassCastException.
     */
    EditFontQueryDialog(Dialog owner, String mode, String searchType, ArrayList queryTemplates, JList queriesList, boolean remembered) {
        super(owner, true);
        this.mode = mode;
        this.searchType = searchType;
        this.settingsDialog = (CategoriesImportPanel) owner;
        this.queryTemplates = queryTemplates;
        this.queriesList = queriesList;
        this.remembered = remembered;
        initComponents();
    }

    private void initComponents() {
        CellConstraints cc = new CellConstraints();
        addQueryLabel = new JLabel(bundle.getString("queryEditor.newTitle"));
        addQueryLabel.setFont(addQueryLabel.getFont().deriveFont(Font.PLAIN, 20f));
        nameField = new JTextField();
        nameField.addCaretListener(new MenuSettingsCaretHandler(this));
        nameField.addFocusListener(new EditFontQueryFocusListener(this));
        templateCombo = new JComboBox();
        // Item 0 stands for no template, which shifts every template one place down in the combo.
        templateCombo.addItem(bundle.getString("queryEditor.noTemplate"));
        for (Object template : queryTemplates) {
            templateCombo.addItem(((WordRule) template).getName());
        }
        templateCombo.addItemListener(new ItemToggleListener(this));
        descriptionLabel = new JLabel(" ");
        queryTextField = new JTextField(36);
        queryTextField.addCaretListener(new QueryCaretListener(this));
        queryTextField.addFocusListener(new EditQueryFocusForwarder(this));
        queryFormatTextField = new JTextField();
        queryFormatTextField.addCaretListener(new CaretUpdateHandler(this));
        queryFormatTextField.addFocusListener(new FocusGainListener(this));
        builderButton = button("queryEditor.builder", new ExportPanelActionListener(this));
        testField = new JTextField();
        testField.addCaretListener(new EditQueryCaretForwarder(this));
        clearTestButton = button("queryEditor.clearTest", new ExportPanelCloseListener(this));
        resultLabel = new JLabel(" ");
        saveButton = button("queryEditor.save", new SettingsActionHandler(this));
        // Stays disabled until updateButtons sees a valid change.
        saveButton.setEnabled(false);
        resetButton = button("queryEditor.reset", new SettingsRefreshHandler(this));
        cancelButton = button("queryEditor.cancel", new ToolbarActionForwarder(this));

        setTitle(addQueryLabel.getText());
        // The title bar's close button does nothing by itself; closing is left to the window
        // listener registered next.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new EditQueryWindowAdapter(this));
        // Registered on the root pane with WHEN_IN_FOCUSED_WINDOW, so Escape works even while a
        // text field has the focus.
        getRootPane().registerKeyboardAction(new EditFontQueryActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        UndoRedoSupport.allowUndoRedo(nameField);
        UndoRedoSupport.allowUndoRedo(queryTextField);
        UndoRedoSupport.allowUndoRedo(queryFormatTextField);

        JPanel buttons = new JPanel(new FormLayout("pref, 6dlu, pref, 6dlu, pref", "pref"));
        buttons.add(saveButton, cc.xy(1, 1));
        buttons.add(resetButton, cc.xy(3, 1));
        buttons.add(cancelButton, cc.xy(5, 1));
        Container contentPane = getContentPane();
        // Only column 4 grows, so the fields widen with the window while the labels and the side
        // buttons keep their preferred size.
        contentPane.setLayout(new FormLayout("10dlu, pref, 4dlu, fill:pref:grow, 4dlu, pref, 10dlu",
                "10dlu, pref, 8dlu, pref, 4dlu, pref, 2dlu, pref, 4dlu, pref, 4dlu, pref, 8dlu, pref, 4dlu, pref, 8dlu, pref, 10dlu"));
        contentPane.add(addQueryLabel, cc.xyw(2, 2, 5));
        contentPane.add(new JLabel(bundle.getString("queryEditor.name")), cc.xy(2, 4));
        contentPane.add(nameField, cc.xyw(4, 4, 3));
        contentPane.add(new JLabel(bundle.getString("queryEditor.template")), cc.xy(2, 6));
        contentPane.add(templateCombo, cc.xyw(4, 6, 3));
        contentPane.add(descriptionLabel, cc.xyw(4, 8, 3));
        contentPane.add(new JLabel(bundle.getString("queryEditor.query")), cc.xy(2, 10));
        contentPane.add(queryTextField, cc.xy(4, 10));
        contentPane.add(builderButton, cc.xy(6, 10));
        contentPane.add(new JLabel(bundle.getString("queryEditor.format")), cc.xy(2, 12));
        contentPane.add(queryFormatTextField, cc.xyw(4, 12, 3));
        contentPane.add(new JLabel(bundle.getString("queryEditor.test")), cc.xy(2, 14));
        contentPane.add(testField, cc.xy(4, 14));
        contentPane.add(clearTestButton, cc.xy(6, 14));
        contentPane.add(resultLabel, cc.xyw(4, 16, 3));
        contentPane.add(buttons, cc.xyw(2, 18, 5, CellConstraints.CENTER, CellConstraints.DEFAULT));
        // Packing first gives the dialog its final size, so setLocationRelativeTo centres it
        // correctly over the owner.
        pack();
        setLocationRelativeTo(getOwner());
    }

    private static JButton button(String key, java.awt.event.ActionListener listener) {
        JButton button = new JButton(bundle.getString(key));
        button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        button.addActionListener(listener);
        return button;
    }

    private boolean isAddMode() {
        return mode.equals(StringLookup.StringDecoder.decode(-16913));
    }

    final JLabel getAddQueryLabel() {
        return addQueryLabel;
    }

    final JTextField getQueryTextField() {
        return queryTextField;
    }

    final JTextField getQueryFormatTextField() {
        return queryFormatTextField;
    }

    /** Shows a saved query; resetting the dialog returns to these values. */
    final void fillControlsOfEditedQuery(WordRule query) {
        // The baseline is replaced before updateButtons runs, so the shown query counts as
        // unchanged and Save starts disabled.
        editedQuery = query;
        nameField.setText(query.getName());
        queryTextField.setText(query.getQuery());
        queryFormatTextField.setText(query.getFormat());
        updateButtons();
    }

    private void updateButtons() {
        // The untrimmed texts are compared, so adding only a trailing space counts as a change,
        // while the blank checks below use trimmed text.
        boolean changed = !nameField.getText().equals(editedQuery.getName()) || !queryTextField.getText().equals(editedQuery.getQuery())
                || !queryFormatTextField.getText().equals(editedQuery.getFormat());
        saveButton.setEnabled(!nameField.getText().trim().isEmpty() && !queryTextField.getText().trim().isEmpty() && changed);
    }

    /** Fills query and format from the chosen query template and shows its description and example. */
    private void applyTemplate() {
        // Example: choosing combo item 2 reads queryTemplates.get(1); item 0 gives -1, which only
        // blanks the description and leaves the fields as they are.
        int index = templateCombo.getSelectedIndex() - 1;
        if (index < 0) {
            descriptionLabel.setText(" ");
            return;
        }
        WordRule template = (WordRule) queryTemplates.get(index);
        queryTextField.setText(template.getQuery());
        queryFormatTextField.setText(template.getFormat());
        descriptionLabel.setText(template.getDescription() + "  " + bundle.getString("queryEditor.example") + " " + template.getExample());
        // The template's example becomes the sample text, so the result label can show what the
        // template finds.
        testField.setText(template.getExample());
    }

    /** Tries the query on the sample text and shows what it finds, rewritten by the format when one is given. */
    private void testQuery() {
        // Save is updated first, so its state follows every edit even when the test returns early
        // below.
        updateButtons();
        String text = testField.getText();
        if (text.isEmpty() || queryTextField.getText().trim().isEmpty()) {
            resultLabel.setText(" ");
            return;
        }
        try {
            // The query is trimmed here as in saveQuery; the format is used untrimmed.
            Matcher matcher = Pattern.compile(queryTextField.getText().trim()).matcher(text);
            StringBuilder found = new StringBuilder();
            while (matcher.find()) {
                // With a format, the pattern is applied again to the matched text alone, so $n
                // refers to its groups. Example: query (\d+)-(\d+), format $2.$1 and sample "3-4
                // and 10-12" give 4.3, 12.10.
                String word = queryFormatTextField.getText().isEmpty() ? matcher.group()
                        : Pattern.compile(queryTextField.getText().trim()).matcher(matcher.group()).replaceAll(queryFormatTextField.getText());
                found.append(found.length() == 0 ? "" : ", ").append(word);
            }
            resultLabel.setText(found.length() == 0 ? bundle.getString("queryEditor.noMatch") : bundle.getString("queryEditor.matches") + " " + found);
        } catch (PatternSyntaxException | IndexOutOfBoundsException e) {
            resultLabel.setText(bundle.getString("queryEditor.invalid"));
        }
    }

    private void clearTest() {
        testField.setText("");
        // The focus returns to the sample field, so a new sample can be typed at once.
        testField.requestFocus();
    }

    private void selectFocusedField() {
        Component focused = getFocusOwner();
        // Other focus owners, such as the combo or a button, are left alone.
        if (focused instanceof JTextField) {
            ((JTextField) focused).selectAll();
        }
    }

    private void openQueryBuilder() {
        QueryBuilderDialog builder = new QueryBuilderDialog(this);
        builder.setVisible(true);
        builder.toFront();
    }

    private void resetFields() {
        // Restores name, query and format from the baseline, then sets the combo back to no
        // template and clears the sample.
        fillControlsOfEditedQuery(editedQuery);
        templateCombo.setSelectedIndex(0);
        clearTest();
    }

    private void saveQuery() {
        String name = nameField.getText().trim();
        String query = queryTextField.getText().trim();
        try {
            // Compiled only to validate it; a bad pattern shows an error, focuses the query field
            // and writes nothing.
            Pattern.compile(query);
        } catch (PatternSyntaxException e) {
            MessageDialogs.showMessageDialogAndBeep(null, this, bundle.getString("queryEditor.invalid"), getTitle(), JOptionPane.ERROR_MESSAGE);
            queryTextField.requestFocus();
            return;
        }
        boolean exclude = !searchType.equals(StringLookup.StringDecoder.decode(-16039)); // the include list's type, as in CategoriesImportPanel
        String sourcePath = exclude ? CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH : CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH;
        String editedPath = exclude ? CategoryXmlStore.EXCLUDE_WORDS_TEMP_FILE_PATH : CategoryXmlStore.INCLUDE_WORDS_TEMP_FILE_PATH;
        // Case-insensitive, so changing only the case of a name is not a rename and skips the
        // clash check.
        boolean renamed = !name.equalsIgnoreCase(editedQuery.getName());
        // Any result other than IS_NONE means the name is already used by a category or query in
        // the source or edited file.
        if ((isAddMode() || renamed) && !categoryStore.isCategoryOrQuery(name, sourcePath, editedPath).equals(CategoryXmlStore.IS_NONE)) {
            MessageDialogs.showMessageDialogAndBeep(null, this, bundle.getString("queryEditor.nameExists"), getTitle(), JOptionPane.ERROR_MESSAGE);
            nameField.selectAll();
            nameField.requestFocus();
            return;
        }
        // The first change copies the source file into the edited copy, so the edits start from
        // the saved content.
        if (!new File(editedPath).exists()) {
            new SettingsManager().copyFile(sourcePath, editedPath);
        }
        if (!isAddMode()) {
            // When editing, the entry under the baseline name is deleted before the new one is
            // written, so a rename leaves no old entry behind.
            ArrayList<String> old = new ArrayList<>();
            old.add(editedQuery.getName());
            categoryStore.deleteSelectedCategories(old, sourcePath, editedPath);
        }
        // The format is stored untrimmed, as testQuery uses it.
        categoryStore.writeNewQuery(editedPath, new WordRule(name, query, queryFormatTextField.getText(), remembered));
        settingsDialog.updateCategoriesList(editedPath, queriesList, -1);
        queriesList.setSelectedValue(name, true);
        closeDialog();
    }

    private void closeDialog() {
        // Hidden, not disposed; the focus goes back to the settings dialog.
        setVisible(false);
        settingsDialog.requestFocus();
    }

    // ---- accessors of the listener classes ----

    static final void callCaretUpdated(EditFontQueryDialog d) { d.updateButtons(); }
    /**
     * These three accessors all run testQuery, which also refreshes Save, while callCaretUpdated
     * refreshes Save only.
     */
    static final void onQueryCaretUpdate(EditFontQueryDialog d) { d.testQuery(); }
    static final void onCaretMoved(EditFontQueryDialog d) { d.testQuery(); }
    static final void onCaretUpdate(EditFontQueryDialog d) { d.testQuery(); }
    static final void onFocusGained(EditFontQueryDialog d) { d.selectFocusedField(); }
    static final void onItemToggled(EditFontQueryDialog d) { d.applyTemplate(); }
    static final void onAction(EditFontQueryDialog d) { d.openQueryBuilder(); }
    static final void onCloseAction(EditFontQueryDialog d) { d.clearTest(); }
    static final void saveSettings(EditFontQueryDialog d) { d.saveQuery(); }
    static final void resetSettings(EditFontQueryDialog d) { d.resetFields(); }
    static final void handleAction(EditFontQueryDialog d) { d.closeDialog(); }
    /**
     * Opening the dialog puts the cursor in the query field.
     */
    static final void onWindowOpened(EditFontQueryDialog d) { d.queryTextField.requestFocus(); }
    static final void onWindowClosing(EditFontQueryDialog d) { d.closeDialog(); }
}
