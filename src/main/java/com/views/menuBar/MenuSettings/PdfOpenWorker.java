/*
 * Builds a sample index PDF from the template chosen in the owner's combo box and opens it in the
 * desktop's default viewer, off the event thread and behind a loading dialog. The file goes to the
 * user's temp folder under a looked-up title. The combo must have a selected item, as toString is
 * called on it directly, and save or open errors are printed, not shown.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import javax.swing.SwingWorker;

import org.apache.pdfbox.exceptions.COSVisitorException;

import pdf.index.IndexPdfWriter;
import strings.StringLookup;

class PdfOpenWorker extends SwingWorker<Void, Void> {
	
	final ButtonHandler owner;
	
	PdfOpenWorker(ButtonHandler buttonHandler)
	{
		owner = buttonHandler;
	}

	@Override
	public final Void doInBackground() 
	{		    		
		com.views.GlobalState.showLoadingDialog();

    	String docName =  com.views.GlobalState.getUserHomeTempFolderPath() + 
		System.getProperty(StringLookup.decode(2346)) 
		+ CategoriesImportPanel.titles.getString(StringLookup.decode(-26401));
    	
    	// get the selected template   	
    	String templateName = ButtonHandler.getTemplateCombo(owner).getSelectedItem().toString();    	

    	CategoriesImportPanel.forPanel(ButtonHandler.getSettingsPanel(owner)).readIndexSampleFile();
    	
    	IndexPdfWriter convertor = new IndexPdfWriter(templateName , null, 
		 new LinkedHashMap(),
		 new LinkedHashMap(),
		 new LinkedHashMap(),null,null);
    	
    	try {
    		
    		convertor.saveIndexToNewPDF(docName);
    		
    		Desktop.getDesktop().open(new File( docName ));
	
    	} catch (COSVisitorException e) {
    		CategoriesImportPanel.LOGGER.debug(StringLookup.decode(438)); //$NON-NLS-1$
			e.printStackTrace();
			return null;
		}  catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on success and on both early returns, so the loading dialog is hidden once the
			// try block is entered.
			com.views.GlobalState.hideLoadingDialog();
		}
		
	    return null;
	}
}
