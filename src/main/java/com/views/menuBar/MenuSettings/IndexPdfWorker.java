/*
 * Background task that fills a new IndexLettersSettings from the panel's two checkboxes and its
 * letter map. It then writes an index PDF into the user's temp folder and opens it with the
 * desktop's default application. A loading dialog is shown at the start and hidden in the finally
 * block whatever the outcome.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import javax.swing.SwingWorker;

import org.apache.pdfbox.exceptions.COSVisitorException;

import app.settings.IndexLettersSettings;
import app.settings.SettingsManager;
import com.views.GlobalState;
import pdf.index.IndexPdfWriter;

/**
* Write index to PDF.
*/
class IndexPdfWorker extends SwingWorker {

	final PanelController panel;

	IndexPdfWorker(PanelController panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final Void doInBackground() {
		GlobalState.showLoadingDialog();
		IndexLettersSettings indexSettings = new IndexLettersSettings();
		indexSettings.setWriteLettersInSeparatePages(PanelController.separatePagesCheckBoxOf(panel).isSelected());
		indexSettings.setEditIndexLetters(PanelController.editIndexLettersCheckBoxOf(panel).isSelected());
		indexSettings.setIndexLettersMap(PanelController.indexLettersPojoOf(panel).getIndexLettersMap());
		
		// The path is the temp folder, a value read from System properties, and a file name from
		// the panel's bundle; the same path is both written and opened.
		String tempFilePath = GlobalState.getUserHomeTempFolderPath() + System.getProperty(I.I_2.I(2346)) + PanelController.bundle.getString(I.I_2.I(-26401));
		
		// The settings manager is created lazily and stored back on the panel, so later runs reuse
		// it.
		if (PanelController.settingsManagerOf(panel) == null) {
			PanelController.setSettingsManager(panel,new SettingsManager());
		}

		PanelController.settingsManagerOf(panel).readIndexSampleFile();

		IndexPdfWriter indexPdfWriter = new IndexPdfWriter(PanelController.indexWriterSourceOf(panel),null,new LinkedHashMap(), new LinkedHashMap(),
				new LinkedHashMap(), null,indexSettings);

		// A write or open failure is only printed and logged; the method still returns null.
		try {
			indexPdfWriter.saveIndexToNewPDF(tempFilePath);
			Desktop.getDesktop().open(new File(tempFilePath));

		} catch (COSVisitorException e) {
			PanelController.logger.debug(I.I_2.I(438));
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		} finally {
			GlobalState.hideLoadingDialog();
		}

		return null;
	}
}
