/*
 * Shows the include-words and exclude-words lists of the settings dialog and routes each user
 * action to the owning CategoriesImportPanel, to the category or query editor or to a worker. Each
 * list has its own find field and Edit button, while new, delete, import and export act on
 * activeList, which follows the list the user last selected in. Each list has a source file and an
 * edited copy: deletes and the query editor write the copy, and the list is then refilled from it.
 * Listener classes call the static accessors at the end of the class, which forward to the private
 * handlers.
 */
package com.views.menuBar.MenuSettings;

import app.settings.CategoryXmlStore;
import com.controllers.common.MessageDialogs;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The word-lists page of the settings dialog: the categories and queries of the include-words and the exclude-words
 * lists, with a find field per list and the buttons that add, edit, delete, import and export entries.
 * The shared buttons act on the list the user selected in last.
 */
class FindPanel extends JPanel
{
    /** The settings dialog this page belongs to. */
    final CategoriesImportPanel owner;

    /** The list the shared buttons act on. */
    private JList activeList;

    /**
     * initComponents must run first, as every component field is null until then; the lists are
     * filled from their source files and the include list starts as the active one.
     */
    FindPanel(CategoriesImportPanel owner)
    {
        this.owner = owner;
        initComponents();
        activeList = includeList;
        owner.updateCategoriesList(CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH, includeList, -1);
        owner.updateCategoriesList(CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH, excludeList, -1);
        updateButtons();
    }

    /** The search type the category and query editors use for a list (include or exclude words). */
    private String searchType(JList list)
    {
        // The include list gets the value that EditFontQueryDialog.saveQuery tests for; any other
        // list gets the exclude value.
        return StringLookup.StringDecoder.decode(list == includeList ? -16039 : -16163);
    }

    private String filePath(JList list)
    {
        // Any list other than includeList maps to the exclude files, here and in editedPath.
        return list == includeList ? CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH : CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH;
    }

    /** The copy of a list's file that the editors change until the dialog's OK keeps it (CategoryXmlStore's temp file). */
    private String editedPath(JList list)
    {
        return list == includeList ? CategoryXmlStore.INCLUDE_WORDS_TEMP_FILE_PATH : CategoryXmlStore.EXCLUDE_WORDS_TEMP_FILE_PATH;
    }

    final void includeFindButtonActionPerformed()
    {
        // The find word is trimmed, so surrounding spaces do not change the search.
        owner.findInCategories(searchType(includeList), includeFindField.getText().trim(), includeList);
    }

    final void excludeFindButtonActionPerformed()
    {
        owner.findInCategories(searchType(excludeList), excludeFindField.getText().trim(), excludeList);
    }

    final void excludeWordsEditButtonActionPerformed()
    {
        editEntry(excludeList);
    }

    /** Opens the selected category in the category editor, or the selected query in the query editor. */
    private void editEntry(JList list)
    {
        // With nothing selected this does nothing; otherwise the worker gets the list's source and
        // edited paths and its search type.
        if (list.getSelectedValue() != null)
        {
            new CategoryLoadWorker(owner, list, filePath(list), editedPath(list), searchType(list)).execute();
        }
    }

    private void newCategory()
    {
        // Opens the category editor in add mode for the active list; false is passed as the
        // remembered flag.
        new ButtonController(StringLookup.StringDecoder.decode(-16913), searchType(activeList), owner, activeList, false).setVisible(true); // add mode
    }

    private void newQuery()
    {
        // The owner's existing queries fill the editor's template combo; false is stored as the
        // new query's remembered flag.
        new EditFontQueryDialog(owner, StringLookup.StringDecoder.decode(-16913), searchType(activeList), // add mode
                CategoriesImportPanel.getExistingQueries(owner), activeList, false).setVisible(true);
    }

    private void deleteEntries(JList list)
    {
        // The selection is copied before the confirmation dialog; an empty selection returns
        // without asking.
        ArrayList names = new ArrayList(list.getSelectedValuesList());
        if (!names.isEmpty() && MessageDialogs.showConfirmDialogAndBeep(null, owner,
                CategoriesImportPanel.bundle.getString("settings.deleteCategoriesQuestion"),
                CategoriesImportPanel.bundle.getString("settings.deleteTitle"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION)
        {
            CategoriesImportPanel.getStore(owner).deleteSelectedCategories(names, filePath(list), editedPath(list));
            // The list is refilled from the edited copy, where the deletion was written.
            owner.updateCategoriesList(editedPath(list), list, -1);
        }
    }

    /** Lets the user choose XML or text files of categories and imports them into the active list. */
    private void importEntries()
    {
        JFileChooser chooser = createChooser("settings.importCategories");
        chooser.setMultiSelectionEnabled(true);
        if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION)
        {
            ArrayList<String> files = new ArrayList<>();
            for (File file : chooser.getSelectedFiles())
            {
                files.add(file.getPath());
            }
            // The first chosen file is stored through setLastPath; createChooser later asks
            // getLastDirectory for its start directory.
            CategoriesImportPanel.setLastPath(owner, files.get(0));
            new ImportCategoriesWorker(owner, filePath(activeList), editedPath(activeList), files, searchType(activeList), activeList).execute();
        }
    }

    /** Exports the selected entries of the active list into an XML or text file. */
    private void exportEntries()
    {
        JFileChooser chooser = createChooser("settings.exportCategories");
        // The || short-circuits, so with an empty selection the save chooser is never shown.
        if (activeList.isSelectionEmpty() || chooser.showSaveDialog(owner) != JFileChooser.APPROVE_OPTION)
        {
            return;
        }
        // The extension comes from the chosen filter. Example: with TXT chosen, /out/words becomes
        // /out/words.txt, while Words.XML under the XML filter stays unchanged because the test
        // lower-cases the path.
        String extension = "." + ((FileNameExtensionFilter) chooser.getFileFilter()).getExtensions()[0];
        String path = chooser.getSelectedFile().getPath();
        path = path.toLowerCase().endsWith(extension) ? path : path + extension;
        CategoriesImportPanel.setLastPath(owner, path);
        // The edited copy is exported when it exists, so changes not yet kept by the dialog are
        // included.
        new CategoryExportWorker(owner, path, new File(editedPath(activeList)).exists() ? editedPath(activeList) : filePath(activeList), new ArrayList(activeList.getSelectedValuesList())).execute();
    }

    private JFileChooser createChooser(String titleKey)
    {
        JFileChooser chooser = new JFileChooser(CategoriesImportPanel.getLastDirectory(owner));
        chooser.setDialogTitle(CategoriesImportPanel.bundle.getString(titleKey));
        // Only the XML and TXT filters are offered, and the XML one, added first, is preselected.
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.addChoosableFileFilter(new FileNameExtensionFilter("XML", "xml"));
        chooser.addChoosableFileFilter(new FileNameExtensionFilter("TXT", "txt"));
        chooser.setFileFilter(chooser.getChoosableFileFilters()[0]);
        return chooser;
    }

    /** Clears both find fields and the found words. */
    private void clearFind()
    {
        includeFindField.setText("");
        excludeFindField.setText("");
        // An empty word is passed for both lists, clearing their found words.
        owner.findInCategories(searchType(includeList), "", includeList);
        owner.findInCategories(searchType(excludeList), "", excludeList);
    }

    /** A selection in the other list makes it the active list and clears the selection of the former one. */
    private void onListSelection()
    {
        // Example: with the include list active and an entry selected there, a click in the
        // exclude list finds it non-empty, makes it active and clears the include selection.
        JList other = activeList == includeList ? excludeList : includeList;
        if (!other.isSelectionEmpty())
        {
            JList former = activeList;
            activeList = other;
            // Clearing the former list keeps at most one list with a selection, so the shared
            // buttons never face two.
            former.clearSelection();
        }
        updateButtons();
    }

    private void updateButtons()
    {
        // Editing needs exactly one selected entry, while delete and export accept any non-empty
        // selection of the active list.
        includeEditButton.setEnabled(includeList.getSelectedIndices().length == 1);
        excludeEditButton.setEnabled(excludeList.getSelectedIndices().length == 1);
        deleteButton.setEnabled(!activeList.isSelectionEmpty());
        exportButton.setEnabled(!activeList.isSelectionEmpty());
    }

    /** Enter in a find field finds its word; the key is consumed so that it does not close the dialog. */
    private void onFindFieldKeyPressed(KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.VK_ENTER)
        {
            event.consume();
            // Any source other than the include field is taken as the exclude field.
            if (event.getSource() == includeFindField)
            {
                includeFindButtonActionPerformed();
            }
            else
            {
                excludeFindButtonActionPerformed();
            }
        }
    }

    private void onListKeyReleased(KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.VK_DELETE)
        {
            // Deletes from the list that sent the key, which may differ from activeList.
            deleteEntries((JList) event.getSource());
        }
    }

    /** Selects the text of the find field that gained the focus. */
    private void selectFindText()
    {
        ((JTextField) KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()).selectAll();
    }

    /** Drops the text selection of the find fields when they lose the focus. */
    private void unselectFindText()
    {
        // Both fields lose their selection whichever of them lost the focus.
        includeFindField.select(0, 0);
        excludeFindField.select(0, 0);
    }

    private void setIconHovered(JLabel iconLabel)
    {
        // Shown while the mouse moves over a help icon.
        iconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18873))));
    }

    private void setIconNormal(JLabel iconLabel)
    {
        // The same resource the help icons get in initComponents, so this restores their starting
        // look.
        iconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18998))));
    }

    private void initComponents()
    {
        ResourceBundle bundle = GlobalState.getBundle();
        includeTitleLabel = new JLabel();
        includeHelpLabel = new JLabel();
        includeList = new JList();
        includeFindField = new JTextField();
        includeFindButton = new JButton();
        includeEditButton = new JButton();
        excludeTitleLabel = new JLabel();
        excludeHelpLabel = new JLabel();
        excludeList = new JList();
        excludeFindField = new JTextField();
        excludeFindButton = new JButton();
        excludeEditButton = new JButton();
        newCategoryButton = new JButton();
        newQueryButton = new JButton();
        deleteButton = new JButton();
        importButton = new JButton();
        exportButton = new JButton();
        clearButton = new JButton();
        CellConstraints cc = new CellConstraints();

        // Column 2 holds the lists and find fields, 4 the find buttons, 6 the help icons and 8 the
        // edit and shared buttons; only the list rows grow.
        setLayout(new FormLayout("6dlu, 120dlu, 4dlu, 60dlu, 4dlu, 16dlu, 8dlu, 70dlu",
                "6dlu, pref, 4dlu, fill:80dlu:grow, 4dlu, pref, 10dlu, pref, 4dlu, fill:80dlu:grow, 4dlu, pref"));

        //======== include-words list ========
        includeTitleLabel.setText(bundle.getString("settings.includeWords"));
        includeTitleLabel.addMouseListener(new FindPanelMouseExitListener(this));
        add(includeTitleLabel, cc.xywh(2, 2, 3, 1));
        includeHelpLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18998))));
        includeHelpLabel.setToolTipText(bundle.getString("settings.includeWordsHelp"));
        includeHelpLabel.addMouseMotionListener(new MouseMoveForwarder(this));
        includeHelpLabel.addMouseListener(new IncludeFindMouseExitListener(this));
        add(includeHelpLabel, cc.xy(6, 2));
        includeList.addListSelectionListener(new FindPanelSelectionListener(this));
        includeList.addKeyListener(new FindKeyForwarder(this));
        add(new JScrollPane(includeList), cc.xywh(2, 4, 5, 1));
        includeFindField.addFocusListener(new IncludeFindFocusListener(this));
        includeFindField.addKeyListener(new IncludeFindKeyListener(this));
        add(includeFindField, cc.xy(2, 6));
        includeFindButton.setText(bundle.getString("settings.find"));
        includeFindButton.addActionListener(new FindButtonActionListener(this));
        add(includeFindButton, cc.xy(4, 6));
        includeEditButton.setText(bundle.getString("settings.edit"));
        // Calls editEntry directly, while the exclude Edit button reaches it through
        // excludeWordsEditButtonActionPerformed.
        includeEditButton.addActionListener(e -> editEntry(includeList));
        add(includeEditButton, cc.xy(8, 4, CellConstraints.DEFAULT, CellConstraints.TOP));

        //======== exclude-words list ========
        excludeTitleLabel.setText(bundle.getString("settings.excludeWords"));
        excludeTitleLabel.addMouseListener(new ToolTipMouseAdapter(this));
        add(excludeTitleLabel, cc.xywh(2, 8, 3, 1));
        excludeHelpLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18998))));
        excludeHelpLabel.setToolTipText(bundle.getString("settings.excludeWordsHelp"));
        excludeHelpLabel.addMouseMotionListener(new FindPanelMouseMoveListener(this));
        excludeHelpLabel.addMouseListener(new PanelMouseExitAdapter(this));
        add(excludeHelpLabel, cc.xy(6, 8));
        excludeList.addListSelectionListener(new FindPanelSelectionListener(this));
        excludeList.addKeyListener(new FindKeyForwarder(this));
        add(new JScrollPane(excludeList), cc.xywh(2, 10, 5, 1));
        excludeFindField.addFocusListener(new FindPanelFocusListener(this));
        excludeFindField.addKeyListener(new FindPanelKeyListener(this));
        add(excludeFindField, cc.xy(2, 12));
        excludeFindButton.setText(bundle.getString("settings.find"));
        excludeFindButton.addActionListener(new FindPanelExcludeListener(this));
        add(excludeFindButton, cc.xy(4, 12));
        excludeEditButton.setText(bundle.getString("settings.edit"));
        excludeEditButton.addActionListener(new ExcludeWordsEditActionListener(this));
        add(excludeEditButton, cc.xy(8, 10, CellConstraints.DEFAULT, CellConstraints.BOTTOM)); // below the buttons centred beside the lists

        //======== buttons acting on the active list ========
        JPanel buttonPanel = new JPanel(new FormLayout("70dlu", "pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 12dlu, pref"));
        newCategoryButton.setText(bundle.getString("settings.newCategory"));
        newCategoryButton.addActionListener(new FindActionListener(this));
        buttonPanel.add(newCategoryButton, cc.xy(1, 1));
        newQueryButton.setText(bundle.getString("settings.newQuery"));
        newQueryButton.addActionListener(new PanelActionListenerA(this));
        buttonPanel.add(newQueryButton, cc.xy(1, 3));
        deleteButton.setText(bundle.getString("settings.delete"));
        deleteButton.addActionListener(new FindRemoveListener(this));
        buttonPanel.add(deleteButton, cc.xy(1, 5));
        importButton.setText(bundle.getString("settings.importCategories"));
        importButton.addActionListener(new PanelActionListener(this));
        buttonPanel.add(importButton, cc.xy(1, 7));
        exportButton.setText(bundle.getString("settings.exportCategories"));
        exportButton.addActionListener(e -> exportEntries());
        buttonPanel.add(exportButton, cc.xy(1, 9));
        clearButton.setText(bundle.getString("settings.clearFind"));
        clearButton.addActionListener(new FindClearListener(this));
        buttonPanel.add(clearButton, cc.xy(1, 11));
        // Spans rows 6 to 10 and is centred vertically, between the two lists' Edit buttons.
        add(buttonPanel, cc.xywh(8, 6, 1, 5, CellConstraints.DEFAULT, CellConstraints.CENTER));

        // Every clickable component, help icons included, shows the hand cursor.
        for (JComponent c : new JComponent[] {includeHelpLabel, includeFindButton, includeEditButton, excludeHelpLabel, excludeFindButton,
                excludeEditButton, newCategoryButton, newQueryButton, deleteButton, importButton, exportButton, clearButton})
        {
            c.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
    }

    /**
     * Each component field is created in initComponents, so none may be used before the
     * constructor calls it.
     */
    private JLabel includeTitleLabel;
    private JLabel includeHelpLabel;
    private JList includeList;
    private JTextField includeFindField;
    private JButton includeFindButton;
    private JButton includeEditButton;
    private JLabel excludeTitleLabel;
    private JLabel excludeHelpLabel;
    private JList excludeList;
    private JTextField excludeFindField;
    private JButton excludeFindButton;
    private JButton excludeEditButton;
    private JButton newCategoryButton;
    private JButton newQueryButton;
    private JButton deleteButton;
    private JButton importButton;
    private JButton exportButton;
    private JButton clearButton;

    /**
     * The following methods are package-private for the listener classes...
     */

    static void onAction(FindPanel page)
    {
        page.newCategory();
    }

    static void onActionPerformed(FindPanel page)
    {
        page.newQuery();
    }

    static void handleRemove(FindPanel page)
    {
        // Acts on activeList, unlike the Delete key, which uses the list that sent the event.
        page.deleteEntries(page.activeList);
    }

    static void refreshResults(FindPanel page)
    {
        page.importEntries();
    }

    static void handleClear(FindPanel page)
    {
        page.clearFind();
    }

    static void onSelectionChanged(FindPanel page)
    {
        page.onListSelection();
    }

    static void onKeyPressed(FindPanel page, KeyEvent event)
    {
        page.onFindFieldKeyPressed(event);
    }

    static void onKeyReleased(FindPanel page, KeyEvent event)
    {
        page.onListKeyReleased(event);
    }

    static void onFocusGained(FindPanel page)
    {
        page.selectFindText();
    }

    static void onFocusLost(FindPanel page)
    {
        page.unselectFindText();
    }

    static void onMouseMoved(FindPanel page)
    {
        // Hovering shows the hover icon on the include help label only.
        page.setIconHovered(page.includeHelpLabel);
    }

    static void onMouseExit(FindPanel page)
    {
        // Leaving the include help label restores its normal icon.
        page.setIconNormal(page.includeHelpLabel);
    }

    static void onMouseMove(FindPanel page)
    {
        // Hovering shows the hover icon on the exclude help label only.
        page.setIconHovered(page.excludeHelpLabel);
    }

    static void onMouseExited(FindPanel page)
    {
        // Leaving the exclude help label restores its normal icon.
        page.setIconNormal(page.excludeHelpLabel);
    }
}
