/*
 * Edits one category of an include or exclude word file in a modal dialog owned by the settings
 * dialog. The field values must be in place before setOldCategoryValuesInVariables takes its
 * snapshot, because Save is enabled only while the name is non-blank and some value differs from
 * that snapshot. A word to find and its first line must also be set before showing, since the
 * window-opened step reads them to show the find bar. Saving checks the name for clashes, makes
 * sure the edited copy of the word file exists, removes the old entry, writes the new one and
 * refreshes the owner's list. The listener classes call the private methods through the static
 * accessors at the end.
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
import java.util.LinkedHashSet;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

import com.controllers.common.MessageDialogs;
import com.controllers.common.ProjectController;
import com.controllers.common.UndoRedoSupport;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import app.settings.CategoryXmlStore;
import app.settings.SettingsManager;
import app.settings.WordGroup;

/**
 * The category editor of the settings dialog: the name of an include or exclude category, its words (one entry per
 * separator) and whether all of them are header words. Opened from a "find a word in the categories" result it shows
 * the found word highlighted at its line, with a find bar to step through its occurrences.
 */
public class ButtonController extends JDialog {

    static Logger logger = Logger.getLogger(ButtonController.class);
    static ResourceBundle bundle = GlobalState.getBundle();

    /**
     * Compared with the decoded add-mode constant in isAddMode; any other value means editing an
     * existing category.
     */
    private final String mode;
    /**
     * Chooses the word file: only the include type's value selects the include files, and every
     * other value the exclude files. It is also passed on when the category is written.
     */
    private final String searchType;
    private final CategoriesImportPanel settingsDialog;
    private final JList categoriesList;
    /**
     * Written unchanged into the saved WordGroup.
     */
    private final boolean remembered;
    private final CategoryXmlStore categoryStore = new CategoryXmlStore();
    private final ProjectController projectController = new ProjectController();

    /**
     * The snapshot that Save compares against; because the defaults are empty, any non-empty name
     * counts as a change before a snapshot is taken.
     */
    private String oldCategoryName = "";
    private String oldKeywords = "";
    private boolean oldHeaderWords;
    private String wordToFind = "";
    /**
     * -1 means there is no line to highlight and scroll to.
     */
    private int wordToFindFirstLineNumber = -1;
    /**
     * Index just past the last match found, where the next search starts; it is reset to 0
     * whenever the find text is highlighted again.
     */
    private int findOffset;

    private JLabel titleLabel;
    private JLabel categoryLabel;
    private JTextField categoryNameTextField;
    private JLabel keywordsLabel;
    private JLabel countLabel;
    private JScrollPane keywordsScroll;
    private JTextArea keywordsTextArea;
    private JCheckBox headerWordsCheckBox;
    private JPanel findPanel;
    private JTextField findField;
    private JButton findButton;
    private JButton saveButton;
    private JButton cancelButton;

    ButtonController(String mode, String searchType, Dialog owner, JList categoriesList, boolean remembered) {
        super(owner, true);
        this.mode = mode;
        this.searchType = searchType;
        // The owner must be a CategoriesImportPanel, or this cast throws ClassCastException.
        this.settingsDialog = (CategoriesImportPanel) owner;
        this.categoriesList = categoriesList;
        this.remembered = remembered;
        initComponents();
    }

    private void initComponents() {
        CellConstraints cc = new CellConstraints();
        titleLabel = new JLabel(bundle.getString(isAddMode() ? "categoryEditor.newTitle" : "categoryEditor.editTitle"));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.PLAIN, 20f));
        categoryLabel = new JLabel(bundle.getString("categoryEditor.name"));
        categoryNameTextField = new JTextField();
        categoryNameTextField.addCaretListener(new CaretUpdateListener(this));
        keywordsLabel = new JLabel(bundle.getString("categoryEditor.words"));
        countLabel = new JLabel();
        keywordsTextArea = new JTextArea(12, 40);
        keywordsTextArea.setLineWrap(true);
        keywordsTextArea.addCaretListener(new CaretUpdateListener(this));
        keywordsTextArea.addFocusListener(new EditorFocusAdapter(this));
        keywordsTextArea.addMouseListener(new FontQueryMouseAdapter(this));
        keywordsScroll = new JScrollPane(keywordsTextArea);
        headerWordsCheckBox = new JCheckBox(bundle.getString("categoryEditor.headerWords"));
        headerWordsCheckBox.addItemListener(new MenuSettingsDefaultsItemHandler(this));

        findField = new JTextField();
        findField.addActionListener(new ButtonControllerForwarder(this));
        findField.addCaretListener(new FilterCaretListener(this));
        findField.addFocusListener(new FocusGainHandler(this));
        findButton = button("categoryEditor.findNext", new FindWindowActionListener(this));
        findPanel = new JPanel(new FormLayout("pref, 4dlu, fill:pref:grow, 4dlu, pref", "pref"));
        findPanel.add(new JLabel(bundle.getString("categoryEditor.find")), cc.xy(1, 1));
        findPanel.add(findField, cc.xy(3, 1));
        findPanel.add(findButton, cc.xy(5, 1));
        // The find bar stays hidden unless a word to find is set before the window opens.
        findPanel.setVisible(false);

        saveButton = button("categoryEditor.save", new ButtonActionHandler(this));
        // Disabled until updateButtons sees a name and a change.
        saveButton.setEnabled(false);
        cancelButton = button("categoryEditor.cancel", new FindWindowHideListener(this));

        setTitle(titleLabel.getText());
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new FontQueryWindowAdapter(this));
        getRootPane().registerKeyboardAction(new FindWindowHideListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Both inputs get undo and redo; the find field does not.
        UndoRedoSupport.allowUndoRedo(categoryNameTextField);
        UndoRedoSupport.allowUndoRedo(keywordsTextArea);

        JPanel buttons = new JPanel(new FormLayout("pref, 6dlu, pref", "pref"));
        buttons.add(saveButton, cc.xy(1, 1));
        buttons.add(cancelButton, cc.xy(3, 1));
        Container contentPane = getContentPane();
        contentPane.setLayout(new FormLayout("10dlu, pref, 4dlu, fill:pref:grow, 10dlu",
                "10dlu, pref, 8dlu, pref, 6dlu, pref, 2dlu, fill:pref:grow, 4dlu, pref, 4dlu, pref, 8dlu, pref, 10dlu"));
        contentPane.add(titleLabel, cc.xyw(2, 2, 3));
        contentPane.add(categoryLabel, cc.xy(2, 4));
        contentPane.add(categoryNameTextField, cc.xy(4, 4));
        contentPane.add(keywordsLabel, cc.xy(2, 6));
        contentPane.add(countLabel, cc.xy(4, 6, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        contentPane.add(keywordsScroll, cc.xyw(2, 8, 3));
        contentPane.add(findPanel, cc.xyw(2, 10, 3));
        contentPane.add(headerWordsCheckBox, cc.xyw(2, 12, 3));
        contentPane.add(buttons, cc.xyw(2, 14, 3, CellConstraints.CENTER, CellConstraints.DEFAULT));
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
        // The same decoded constant that ActionController passes as the mode of a new query.
        return mode.equals(StringLookup.StringDecoder.decode(-16913));
    }

    final JLabel getCategoryLabel() {
        return categoryLabel;
    }

    final JTextField getCategoryNameTextField() {
        return categoryNameTextField;
    }

    final JTextArea getKeywordsTextArea() {
        return keywordsTextArea;
    }

    final JCheckBox getHeaderWordsCheckBox() {
        return headerWordsCheckBox;
    }

    /** Remembers the values the editor opened with: saving is offered only once one of them changes. */
    final void setOldCategoryValuesInVariables() {
        oldCategoryName = categoryNameTextField.getText();
        oldKeywords = keywordsTextArea.getText();
        oldHeaderWords = headerWordsCheckBox.isSelected();
        // Recomputes at once, so Save is disabled right after the snapshot, since nothing differs
        // yet.
        updateButtons();
    }

    final void setWordToFind(String word) {
        // null is stored as empty, which onOpened treats as no word to find.
        wordToFind = word == null ? "" : word;
    }

    final void setWordToFindFirstLineNumber(int line) {
        wordToFindFirstLineNumber = line;
    }

    private String guideText() {
        return bundle.getString("categoryEditor.wordsGuide");
    }

    private ArrayList<String> words() {
        String text = keywordsTextArea.getText();
        ArrayList<String> words = new ArrayList<>();
        // The guide text that fills an empty area counts as no words.
        if (text.equals(guideText())) {
            return words;
        }
        // The separator is quoted, so characters such as '.' or '|' match literally. Exact repeats
        // are dropped with the first kept, then each word is trimmed and blank ones are skipped.
        // Example with ';' as separator: 'cat;dog;cat;;' gives cat and dog.
        for (String word : new LinkedHashSet<>(java.util.Arrays.asList(text.split(Pattern.quote(GlobalState.getWordsSeparator()))))) {
            if (!word.trim().isEmpty()) {
                words.add(word.trim());
            }
        }
        return words;
    }

    /** Shows how many words the category holds. */
    final void updateCountLabel() {
        // The count is of distinct non-blank words, not of lines.
        countLabel.setText(words().size() + " " + bundle.getString("categoryEditor.wordsCount"));
    }

    /** Updates the word count and offers saving once a name is given and something changed. */
    private void updateButtons() {
        updateCountLabel();
        // Raw texts are compared, so adding only a space counts as a change; the name, however,
        // must be non-blank once trimmed.
        boolean changed = !categoryNameTextField.getText().equals(oldCategoryName) || !keywordsTextArea.getText().equals(oldKeywords)
                || headerWordsCheckBox.isSelected() != oldHeaderWords;
        saveButton.setEnabled(!categoryNameTextField.getText().trim().isEmpty() && changed);
    }

    private void onFieldFocusGained() {
        Component focused = getFocusOwner();
        // Text fields other than the words area get all their text selected, so typing replaces
        // it.
        if (focused == keywordsTextArea) {
            projectController.addGuideTextToControl(keywordsTextArea, guideText());
        } else if (focused instanceof JTextField) {
            ((JTextField) focused).selectAll();
        }
    }

    private void onKeywordsFocusLost() {
        // Losing focus runs the same guide-text step as the words area's focus gain.
        projectController.addGuideTextToControl(keywordsTextArea, guideText());
    }

    /** Highlights every occurrence of the text of the find bar in the words. */
    private void highlightFoundWord() {
        // Old highlights go first and findOffset returns to 0, so the next search restarts from
        // the top for the new text; an empty find text leaves nothing highlighted.
        keywordsTextArea.getHighlighter().removeAllHighlights();
        findOffset = 0;
        String word = findField.getText();
        if (!word.isEmpty()) {
            projectController.highlightWord(keywordsTextArea, word, true);
        }
    }

    /** Selects the next occurrence of the text of the find bar, from the top again after the last one. */
    private void findNext() {
        // Both texts are lowercased, so the search ignores case.
        String word = findField.getText().toLowerCase();
        String text = keywordsTextArea.getText().toLowerCase();
        if (word.isEmpty()) {
            return;
        }
        // Searches on from the previous match and wraps to the start when nothing follows.
        // Example: in 'ant, plant' the word 'ant' selects 0 to 3, then 7 to 10, then wraps back to
        // 0.
        int start = text.indexOf(word, findOffset);
        if (start < 0) {
            start = text.indexOf(word);
        }
        // The message appears only when the word occurs nowhere, and the offset is left as it was.
        if (start < 0) {
            MessageDialogs.showMessageDialogAndBeep(null, this, bundle.getString("categoryEditor.notFound") + " " + findField.getText(),
                    getTitle(), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        findOffset = start + word.length();
        // Focus moves to the area first so that the selection is visible.
        keywordsTextArea.requestFocusInWindow();
        keywordsTextArea.select(start, findOffset);
    }

    private void clearHighlights() {
        keywordsTextArea.getHighlighter().removeAllHighlights();
    }

    /** Shows the found word: its first line is scrolled into view and its occurrences highlighted. */
    private void onOpened() {
        projectController.addGuideTextToControl(keywordsTextArea, guideText());
        if (!wordToFind.isEmpty()) {
            // The bar is shown and the dialog packed before highlighting, so the dialog has made
            // room for the bar.
            findPanel.setVisible(true);
            findField.setText(wordToFind);
            pack();
            highlightFoundWord();
            // The line is highlighted and scrolled to only when its number is 0 or more; the word
            // itself is highlighted either way.
            if (wordToFindFirstLineNumber >= 0) {
                projectController.highlightLine(keywordsTextArea, wordToFindFirstLineNumber);
                projectController.scrollTextAreaToLine(keywordsTextArea, keywordsScroll, wordToFindFirstLineNumber, 10);
            }
        }
        // Focus ends in the name field whether or not a word was set.
        categoryNameTextField.requestFocus();
    }

    private void saveCategory() {
        if (keywordsTextArea.getText().equals(guideText())) {
            // The guide text is never saved as words.
            keywordsTextArea.setText("");
        }
        String name = categoryNameTextField.getText().trim();
        // Any search type other than the include value is treated as exclude.
        boolean exclude = !searchType.equals(StringLookup.StringDecoder.decode(-16039)); // the include list's type, as in CategoriesImportPanel
        String sourcePath = exclude ? CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH : CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH;
        String editedPath = exclude ? CategoryXmlStore.EXCLUDE_WORDS_TEMP_FILE_PATH : CategoryXmlStore.INCLUDE_WORDS_TEMP_FILE_PATH;
        // Case is ignored here: renaming 'Birds' to 'birds' is not a rename, so the clash check is
        // skipped and the entry is replaced under the new spelling.
        boolean renamed = !name.equalsIgnoreCase(oldCategoryName.trim());
        // New names and real renames must not clash with any category or query in either the
        // source or the edited file; on a clash, the dialog stays open with the name selected.
        if ((isAddMode() || renamed) && !categoryStore.isCategoryOrQuery(name, sourcePath, editedPath).equals(CategoryXmlStore.IS_NONE)) {
            MessageDialogs.showMessageDialogAndBeep(null, this, bundle.getString("categoryEditor.nameExists"), getTitle(), JOptionPane.ERROR_MESSAGE);
            categoryNameTextField.selectAll();
            categoryNameTextField.requestFocus();
            return;
        }
        if (!new File(editedPath).exists()) {
            // Edits go to a separate copy, which is made from the source file the first time so
            // that the earlier entries are kept.
            new SettingsManager().copyFile(sourcePath, editedPath);
        }
        if (!isAddMode()) {
            ArrayList<String> old = new ArrayList<>();
            old.add(oldCategoryName);
            // Editing deletes the old entry by its snapshot name before writing, so the category
            // is replaced rather than duplicated.
            categoryStore.deleteSelectedCategories(old, sourcePath, editedPath);
        }
        categoryStore.writeNewCategory(editedPath, new WordGroup(name, words(), headerWordsCheckBox.isSelected(), remembered), searchType);
        // The list is refilled from the edited copy, and the saved name is then selected and
        // scrolled into view.
        settingsDialog.updateCategoriesList(editedPath, categoriesList, -1);
        categoriesList.setSelectedValue(name, true);
        closeDialog();
    }

    private void closeDialog() {
        // Hidden rather than disposed; focus goes back to the settings dialog.
        setVisible(false);
        settingsDialog.requestFocus();
    }

    // ---- accessors of the listener classes ----

    static final void updateButtons(ButtonController c) { c.updateButtons(); }
    static final void callItemStateChanged(ButtonController c) { c.updateButtons(); }
    static final void onFocusGained(ButtonController c) { c.onFieldFocusGained(); }
    static final void onFocusLost(ButtonController c) { c.onKeywordsFocusLost(); }
    static final void onFilterChanged(ButtonController c) { c.highlightFoundWord(); }
    static final void onAction(ButtonController c) { c.findNext(); }
    static final void onHideAction(ButtonController c) { c.closeDialog(); }
    static final void onMousePressed(ButtonController c) { c.clearHighlights(); }
    static final void handleAction(ButtonController c) { c.saveCategory(); }
    static final void onWindowOpened(ButtonController c) { c.onOpened(); }
    /**
     * Reactivating the window recomputes the word count and the Save state.
     */
    static final void onWindowActivated(ButtonController c) { c.updateButtons(); }
    /**
     * Closing the window saves nothing.
     */
    static final void onWindowClosing(ButtonController c) { c.closeDialog(); }
}
