/*
 * Exports a list of categories to a file off the event thread while a loading dialog is shown,
 * choosing XML or TXT output by the file name's ending. On an IOException it hides the dialog and
 * shows the error text; otherwise it hides the dialog and reports how many categories were
 * exported.
 */
package com.views.menuBar.MenuSettings;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.SwingWorker;

import strings.StringLookup;

// swing worker to handle the export categories action
class CategoryExportWorker extends SwingWorker<Void, Void>{
	
	final CategoriesImportPanel owner;
	private final String fileName;
	private final String exportPath;
	private final ArrayList categories;

	CategoryExportWorker(CategoriesImportPanel panel, final String filePath,
			final String folderPath,
			final ArrayList cats)
	{
		owner = panel;
		fileName = filePath;
		exportPath = folderPath;
		categories = cats;
	}
	
	@Override
	public final Void doInBackground() 
	{
		com.views.GlobalState.showLoadingDialog();
		
		try {
			// export the categories as an XML file
			if(fileName.endsWith(StringLookup.decode(-18102))){
				CategoriesImportPanel.getExporter(owner).exportCategoriesToXML(exportPath, fileName, categories);
			}
			
			// export the categories as a TXT file
			else{
				// Any name without the looked-up ending reaches here and is written as TXT.
				CategoriesImportPanel.getExporter(owner).exportCategoriesToTXT(exportPath, fileName, categories);
			}
			
		} catch (IOException e1) {
			e1.printStackTrace();
			com.views.GlobalState.hideLoadingDialog();
			com.controllers.common.MessageDialogs.showMessageDialogAndBeep(null, CategoriesImportPanel.getDialogOwner(owner), String.valueOf(e1.getLocalizedMessage()),
					CategoriesImportPanel.messages.getString(StringLookup.decode(-14207)), 0);
			// Returning here skips the success message below.
			return null;
		}
		
		// The count reported is the list size, e.g. 12 categories give a message starting with 12,
		// followed by the looked-up text and the file name.
		final int selectedCatsTotal = categories.size();
		
		com.views.GlobalState.hideLoadingDialog();
		
		// show a message with the number of exported categories
    	com.controllers.common.MessageDialogs.showMessageDialogAndBeep(
				null, CategoriesImportPanel.getDialogOwner(owner),
				selectedCatsTotal+CategoriesImportPanel.messages.getString(
				StringLookup.decode(-14224))+fileName, 
		CategoriesImportPanel.messages.getString(StringLookup.decode(-14207)), 1);
		
		return null;
	}
}
