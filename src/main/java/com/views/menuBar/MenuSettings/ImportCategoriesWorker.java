/*
 * Runs a category and query import in doInBackground, driving the panel's import controller
 * through read, selection and write steps. It first asks the controller to read the import file.
 * When that read returns true, the user picks entries in an ActionPanel2 dialog; otherwise every
 * category and query key is taken. The chosen names are then written, and on success the list view
 * is refreshed and the imported count reported. Any exception along the way shows an error message
 * instead, and the loading dialog is hidden on every path out.
 */
package com.views.menuBar.MenuSettings;

import java.util.ArrayList;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;

import strings.StringLookup;

/**
 * Raw SwingWorker whose doInBackground always returns null, so results reach the user only through
 * dialogs and the refreshed list.
 */
class ImportCategoriesWorker extends SwingWorker {

    final CategoriesImportPanel panel;

    private final String rootPath;

    private final String subPath;

    /**
     * Raw list passed unchanged to readImportedCategoriesFile.
     */
    private final ArrayList selectedQueries;

    private final String importFile;

    /**
     * List that is refreshed after a successful write and then handed to
     * processImportedCategories.
     */
    private final JList listView;

    ImportCategoriesWorker(CategoriesImportPanel ecip, String rootPath, String subPath,
                           ArrayList selectedQueries, String importFile, JList listView)
    {
        super();
        panel = ecip;
        this.rootPath = rootPath;
        this.subPath = subPath;
        this.selectedQueries = selectedQueries;
        this.importFile = importFile;
        this.listView = listView;
    }

    @Override
    public final Void doInBackground()
    {
        // The loading dialog stays up while the import file is read.
        GlobalState.showLoadingDialog();
        // Stays false when the read throws, nothing is selected or the write throws, which skips
        // the success branch below.
        boolean categoriesQueriesWritten = false;
        ArrayList<String> filteredCategoriesQueries = new ArrayList<>();
        try {
            // read the data from the import file; a true result lets the
            // user choose the entries to import
            if (CategoriesImportPanel.getImportController(panel).readImportedCategoriesFile(rootPath, subPath, selectedQueries,
                                                                                                importFile)) {
                // Category keys come first, then query keys, and the same combined list is passed
                // as both list arguments of the dialog.
                ArrayList<String> categoriesQueries = new ArrayList<>();
                categoriesQueries.addAll(CategoriesImportPanel.getImportController(panel).getImportFileCategories().keySet());
                categoriesQueries.addAll(CategoriesImportPanel.getImportController(panel).getImportFileQueries().keySet());
                ActionPanel2 dialog = new ActionPanel2(
                                                                    CategoriesImportPanel.getParentFrame(panel),
                                                                    categoriesQueries, categoriesQueries);
                // The loading dialog is hidden before the selection dialog is shown, so only the
                // selection dialog is on screen while the user chooses.
                GlobalState.hideLoadingDialog();
                dialog.setVisible(true);
                dialog.toFront();
                // get the list of categories the user has selected for
                // importing
                filteredCategoriesQueries = dialog.getUserSelectedCategoriesNames();
            }
            // otherwise import every category and query of the file
            else {
                filteredCategoriesQueries.addAll(CategoriesImportPanel.getImportController(panel).getImportFileCategories().keySet());
                filteredCategoriesQueries.addAll(CategoriesImportPanel.getImportController(panel).getImportFileQueries().keySet());
            }
            // no categories or queries remain to be imported
            if (filteredCategoriesQueries.size() < 1) { GlobalState.hideLoadingDialog(); return null; }
            // The loading dialog is shown again for the write phase, since it was hidden before
            // the selection dialog.
            GlobalState.showLoadingDialog();
            // write the categories list accordingly user selection
            categoriesQueriesWritten = CategoriesImportPanel.getImportController(panel).writeImportedCategoriesQueries(
                                                                                                               rootPath,
                                                                                                               subPath,
                                                                                                               filteredCategoriesQueries,
                                                                                                               importFile);
        }  catch (Exception ioe) {
            // Catches any exception from reading, the dialog or writing; the written flag stays
            // false, so only the final hide runs after this message.
            GlobalState.hideLoadingDialog();
            MessageDialogs.showMessageDialogAndBeep(
                    null,
                    CategoriesImportPanel.getParentFrame(panel),
                    CategoriesImportPanel.strings
                            .getString(StringLookup.lookup(14497)),
                    CategoriesImportPanel.strings
                            .getString(StringLookup.lookup(104)),
                    JOptionPane.ERROR_MESSAGE);
            // After the error message, focus goes back to the panel's focus component.
            CategoriesImportPanel.getFocusComponent(panel).requestFocus();
        }

        if (categoriesQueriesWritten) {
            // update the categories list
            panel.updateCategoriesList(subPath, listView, 0);
            // The count is read from the controller after the list refresh and is placed in front
            // of the looked-up text of the success message.
            int numberImportedCategoriesQueries = CategoriesImportPanel.getImportController(panel)
                    .getNumberOfImportedCategoriesQueries();
            GlobalState.hideLoadingDialog();
            CategoriesImportPanel.processImportedCategories(panel,
                                                                            filteredCategoriesQueries,
                                                                            listView);
            MessageDialogs
                    .showMessageDialogAndBeep(
                            null,
                            CategoriesImportPanel.getParentFrame(panel),
                            numberImportedCategoriesQueries
                                    + CategoriesImportPanel.strings.getString(StringLookup
                                    .lookup(-14319)),
                            CategoriesImportPanel.strings
                                    .getString(StringLookup.lookup(-14292)),
                            JOptionPane.INFORMATION_MESSAGE);
        }
        // Every path that does not return early ends here, including the error path where the
        // dialog was already hidden.
        GlobalState.hideLoadingDialog();
        return null;
    }
}
