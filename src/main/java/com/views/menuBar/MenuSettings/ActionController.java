/*
 * Builds the font-queries page of the settings dialog and drives every action on it from the
 * selection in its list. Each button and list listener is a small separate class that keeps this
 * page and calls one of the package-private static methods at the end, which forwards to the
 * matching private method. Delete changes the shared FontQueryStore and has the owner refill the
 * list, while new and edit hand the list to the editor dialog. Imports and exports go to worker
 * objects started with execute(), and updateButtons keeps the buttons in step with the selection.
 */
package com.views.menuBar.MenuSettings;

import app.settings.FontQueryStore;
import com.controllers.common.MessageDialogs;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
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
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The font-queries page of the settings dialog: the list of font queries with new, edit, delete, import and export.
 */
class ActionController extends JPanel
{
    /** The settings dialog this page belongs to. */
    final CategoriesImportPanel owner;

    /**
     * One store serves every action of the page: the editor gets a query's data from it, deletion
     * goes through it, and the static getters hand it to others.
     */
    private final FontQueryStore fontQueryStore = new FontQueryStore();

    ActionController(CategoriesImportPanel owner)
    {
        this.owner = owner;
        // The list and buttons exist only after initComponents, so it must run before the owner
        // fills the list and before updateButtons sets the buttons from the selection the filled
        // list has.
        initComponents();
        owner.updateFontQueriesList(fontQueriesList, -1);
        updateButtons();
    }

    /** Opens the font-query editor on a new query. */
    private void newQuery()
    {
        // The first argument is the same decoded constant that ButtonController.isAddMode treats
        // as add mode; a new query starts as not remembered and with no properties, passed as
        // false and null.
        new FontQueryEditorDialog(StringLookup.StringDecoder.decode(-16913), owner, false, fontQueriesList, null).setVisible(true); // add mode
    }

    /** Opens the font-query editor on the selected query. */
    private void editQuery()
    {
        // Nothing happens when no row is selected; with several rows selected, the lowest-index
        // selected one is edited.
        String name = (String) fontQueriesList.getSelectedValue();
        if (name != null)
        {
            // Edit mode passes whether the store marks the query as remembered, together with its
            // stored properties, both looked up by name.
            new FontQueryEditorDialog(StringLookup.StringDecoder.decode(-24335), owner, fontQueryStore.isFontQueryRemembered(name), // edit mode
                    fontQueriesList, fontQueryStore.readFontQueryProperties(name)).setVisible(true);
        }
    }

    private void deleteQueries()
    {
        // The selection is copied before the store changes, so the names stay fixed while the
        // queries are deleted and the list is refilled.
        ArrayList names = new ArrayList(fontQueriesList.getSelectedValuesList());
        // An empty selection shows no dialog; only a Yes answer deletes, and No or closing the
        // dialog leaves the store untouched.
        if (!names.isEmpty() && MessageDialogs.showConfirmDialogAndBeep(null, owner,
                CategoriesImportPanel.bundle.getString("settings.deleteFontQueriesQuestion"),
                CategoriesImportPanel.bundle.getString("settings.deleteTitle"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION)
        {
            fontQueryStore.deleteFontQueries(names);
            // The list keeps showing the deleted names until the owner refills it from the store.
            owner.updateFontQueriesList(fontQueriesList, -1);
        }
    }

    /** Lets the user choose font-query XML files and imports the queries the user then selects. */
    private void importQueries()
    {
        JFileChooser chooser = createChooser("settings.importFontQueries");
        // Several files can be chosen at once, and all their paths go to one worker.
        chooser.setMultiSelectionEnabled(true);
        if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION)
        {
            ArrayList<String> files = new ArrayList<>();
            for (File file : chooser.getSelectedFiles())
            {
                files.add(file.getPath());
            }
            // Only the first chosen file's path is remembered for the next chooser.
            CategoriesImportPanel.setLastPath(owner, files.get(0));
            // The import runs in a worker started with execute(), which is handed this page and
            // the full list of paths.
            new ImportFontQueriesWorker(this, files).execute();
        }
    }

    /** Exports the selected font queries into an XML file the user chooses. */
    private void exportQueries()
    {
        JFileChooser chooser = createChooser("settings.exportFontQueries");
        // The selection is checked first, so with nothing selected no save dialog opens, although
        // the chooser is built either way.
        if (fontQueriesList.isSelectionEmpty() || chooser.showSaveDialog(owner) != JFileChooser.APPROVE_OPTION)
        {
            return;
        }
        String path = chooser.getSelectedFile().getPath();
        // The extension test ignores case: 'Queries.XML' stays as typed, while 'queries' becomes
        // 'queries.xml'.
        path = path.toLowerCase().endsWith(".xml") ? path : path + ".xml";
        CategoriesImportPanel.setLastPath(owner, path);
        // The selected names are copied into a new list, so later selection changes do not reach
        // the running export.
        new FontExportWorker(this, path, new ArrayList(fontQueriesList.getSelectedValuesList())).execute();
    }

    private JFileChooser createChooser(String titleKey)
    {
        // Every chooser opens in the owner's remembered directory and offers only the XML filter,
        // because the accept-all filter is switched off.
        JFileChooser chooser = new JFileChooser(CategoriesImportPanel.getLastDirectory(owner));
        chooser.setDialogTitle(CategoriesImportPanel.bundle.getString(titleKey));
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(new FileNameExtensionFilter("XML", "xml"));
        return chooser;
    }

    private void updateButtons()
    {
        boolean selected = !fontQueriesList.isSelectionEmpty();
        // Editing needs exactly one selected query, while deleting and exporting need at least
        // one. For example, with two selected, edit is disabled and delete and export are enabled.
        editButton.setEnabled(fontQueriesList.getSelectedIndices().length == 1);
        deleteButton.setEnabled(selected);
        exportButton.setEnabled(selected);
    }

    private void onListMouseReleased(MouseEvent event)
    {
        // Only a double-click edits; single clicks just change the selection.
        if (event.getClickCount() == 2)
        {
            editQuery();
        }
    }

    private void onListKeyReleased(KeyEvent event)
    {
        // The Delete key goes through the same confirmation as the delete button.
        if (event.getKeyCode() == KeyEvent.VK_DELETE)
        {
            deleteQueries();
        }
    }

    private void setIconHovered()
    {
        // Swaps in the highlighted help icon; setIconNormal restores the resource that
        // initComponents loads first.
        helpIconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18873))));
    }

    private void setIconNormal()
    {
        helpIconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18998))));
    }

    private void initComponents()
    {
        ResourceBundle bundle = GlobalState.getBundle();
        titleLabel = new JLabel();
        helpIconLabel = new JLabel();
        fontQueriesList = new JList();
        newButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        importButton = new JButton();
        exportButton = new JButton();
        CellConstraints cc = new CellConstraints();

        // Column 2 holds the list and column 4 the buttons. The list spans rows 4 to 13, so it
        // takes the growing last row, while the five buttons sit on the even rows 4 to 12.
        setLayout(new FormLayout("6dlu, 180dlu, 6dlu, 70dlu", "6dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, fill:100dlu:grow"));

        //---- title and help: hovering either highlights the help icon ----
        titleLabel.setText(bundle.getString("settings.fontQueries"));
        titleLabel.setToolTipText(bundle.getString("settings.fontQueriesHelp"));
        titleLabel.addMouseMotionListener(new ImportMouseMotionAdapter(this));
        titleLabel.addMouseListener(new ControllerMouseExitListener(this));
        add(titleLabel, cc.xy(2, 2));
        helpIconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18998))));
        helpIconLabel.setToolTipText(bundle.getString("settings.fontQueriesHelp"));
        helpIconLabel.addMouseMotionListener(new SearchMouseMotionAdapter(this));
        helpIconLabel.addMouseListener(new ActionControllerExitListener(this));
        add(helpIconLabel, cc.xy(4, 2, CellConstraints.LEFT, CellConstraints.DEFAULT));

        fontQueriesList.addListSelectionListener(new ControllerSelectionListener(this));
        fontQueriesList.addMouseListener(new ControllerMouseListener(this));
        fontQueriesList.addKeyListener(new ControllerKeyListener(this));
        add(new JScrollPane(fontQueriesList), cc.xywh(2, 4, 1, 10));

        newButton.setText(bundle.getString("settings.newFontQuery"));
        newButton.addActionListener(new ActionControllerForwarder(this));
        add(newButton, cc.xy(4, 4));
        editButton.setText(bundle.getString("settings.editFontQuery"));
        editButton.addActionListener(new ActionControllerListener(this));
        add(editButton, cc.xy(4, 6));
        deleteButton.setText(bundle.getString("settings.deleteFontQuery"));
        deleteButton.addActionListener(new StoreActionHandler(this));
        add(deleteButton, cc.xy(4, 8));
        importButton.setText(bundle.getString("settings.importFontQueries"));
        importButton.addActionListener(new StoreRefreshHandler(this));
        add(importButton, cc.xy(4, 10));
        exportButton.setText(bundle.getString("settings.exportFontQueries"));
        exportButton.addActionListener(new ActionControllerSearchListener(this));
        add(exportButton, cc.xy(4, 12));

        // The hand cursor marks the help icon and every button as clickable; the title label and
        // the list keep the default cursor.
        for (JComponent c : new JComponent[] {helpIconLabel, newButton, editButton, deleteButton, importButton, exportButton})
        {
            c.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
    }

    private JLabel titleLabel;
    private JLabel helpIconLabel;
    private JList fontQueriesList;
    private JButton newButton;
    private JButton editButton;
    private JButton deleteButton;
    private JButton importButton;
    private JButton exportButton;

    /**
     * The following methods are package-private for the listener classes and workers...
     */

    static void onAction(ActionController page)
    {
        // Each of these static methods forwards one listener or worker call to the page passed in,
        // so the members they reach can stay private.
        page.newQuery();
    }

    static void handleAction(ActionController page)
    {
        page.editQuery();
    }

    static void performAction(ActionController page)
    {
        page.deleteQueries();
    }

    static void onStoreRefresh(ActionController page)
    {
        page.importQueries();
    }

    static void runAction(ActionController page)
    {
        page.exportQueries();
    }

    static void onSelectionChanged(ActionController page)
    {
        page.updateButtons();
    }

    static void onMouseReleased(ActionController page, MouseEvent event)
    {
        page.onListMouseReleased(event);
    }

    static void onKeyReleased(ActionController page, KeyEvent event)
    {
        page.onListKeyReleased(event);
    }

    static void onMouseMoved(ActionController page)
    {
        page.setIconHovered();
    }

    static void onMouseExited(ActionController page)
    {
        page.setIconNormal();
    }

    static void onMouseExit(ActionController page)
    {
        page.setIconNormal();
    }

    static CategoriesImportPanel getSettingsDialog(ActionController page)
    {
        // The two owner getters return the same owner, and the two store getters the same
        // FontQueryStore instance.
        return page.owner;
    }

    static CategoriesImportPanel getCategoriesPanel(ActionController page)
    {
        return page.owner;
    }

    static JList getFontQueriesList(ActionController page)
    {
        return page.fontQueriesList;
    }

    static FontQueryStore getFontQueriesManager(ActionController page)
    {
        return page.fontQueryStore;
    }

    static FontQueryStore getQueryManager(ActionController page)
    {
        return page.fontQueryStore;
    }
}
