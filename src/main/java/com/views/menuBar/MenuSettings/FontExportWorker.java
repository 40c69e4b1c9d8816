/*
 * Writes a list of font queries to an XML file on a SwingWorker background thread through the
 * owning controller's query manager, with a loading dialog shown during the write. On success it
 * reports how many queries were written and to which file, and on an IOException it shows the
 * exception's message instead.
 */
package com.views.menuBar.MenuSettings;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;

class FontExportWorker extends SwingWorker<Void, Void> {

    final ActionController owner;
	private final String  fileName;
    /**
     * Raw list: only its size is read here, and the elements go unchanged to
     * exportFontQueriesToXMLFile.
     */
    private final ArrayList queries;


    FontExportWorker(ActionController owner, String fileName,
			ArrayList queries) {
    	super();
		this.owner = owner;
		this.fileName = fileName;
		this.queries = queries;
	}


	/**
     * Exports the font queries to the XML file and tells the user how many were exported.
     *
     * @return null result because there is nothing to return to EDT.
     */
    @Override
	public final Void doInBackground() {

		GlobalState.showLoadingDialog();
    	try {
			ActionController.getQueryManager(this.owner).exportFontQueriesToXMLFile(fileName, queries);
		} catch (IOException e1) {
			e1.printStackTrace();
			// The loading dialog is hidden before the error dialog, and the early return keeps the
			// success message from appearing.
			GlobalState.hideLoadingDialog();
			MessageDialogs.showMessageDialogAndBeep(null, CategoriesImportPanel.getDialogParent(ActionController.getCategoriesPanel(owner)), String.valueOf(e1.getLocalizedMessage()), CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.get(-16805)), JOptionPane.ERROR_MESSAGE);
			return null;
		}
        // The count is the size of the list passed in, so 5 queries to fonts.xml report "5", then
        // the bundle text, then "fonts.xml".
        final int exportedCount = queries.size();

        GlobalState.hideLoadingDialog();


        MessageDialogs.showMessageDialogAndBeep(null, CategoriesImportPanel.getDialogParent(ActionController.getCategoriesPanel(owner)), new StringBuilder(String.valueOf(exportedCount)).append(CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.get(-16833))).append(fileName).toString(), CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.get(-16805)), JOptionPane.INFORMATION_MESSAGE);

        return null;
    }

}
