package com.views.displayResults;

import java.io.IOException;

import javax.swing.SwingWorker;

import org.apache.pdfbox.exceptions.COSVisitorException;

import com.views.GlobalState;

import pdf.index.IndexPdfWriter;
import strings.StringDecoder;

/**
 * The Class IndexSaveWorker.
 */
class IndexSaveWorker extends SwingWorker<Void, Void> {
	/**
	 * Saves the index to every output ticked in the panel, off the event thread. It always returns
	 * null.
	 */
	final DisplayResultsPanel outer;
	final private DisplayResultsPanel panel;

	/**
	 * Instantiates a new index save worker.
	 *
	 * @param parent
	 *            the parent DisplayResultsPanel
	 * @param pnl
	 *            the panel re-enabled after saving
	 */
	IndexSaveWorker(final DisplayResultsPanel parent, final DisplayResultsPanel pnl) {
		super();
		this.outer = parent;
		this.panel = pnl;
	}

	/**
	 * @see javax.swing.SwingWorker#doInBackground()
	 */
	@Override
	public final Void doInBackground() {
		// if the save button is disabled don't save
		if (!DisplayResultsPanel.getSaveButton(outer).isEnabled()) {
			return null;
		}
		GlobalState.showLoadingDialog();

		// grab any changes made to paths
		DisplayResultsPanel.setAppendPdfPath(outer, DisplayResultsPanel.getAppendPdfField(outer).getText());
		DisplayResultsPanel.setNewTextPath(outer, DisplayResultsPanel.getNewTextField(outer).getText());
		DisplayResultsPanel.setNewPdfPath(outer, DisplayResultsPanel.getNewPdfField(outer).getText());

		// Validation sees the paths just copied from the fields. If it fails, the dialog is hidden
		// and nothing is written.
		if (!DisplayResultsPanel.validateInput(outer)) {
			GlobalState.hideLoadingDialog();
			return null;
		}
		GlobalState.showLoadingDialog();

		// try to execute an index save
		DisplayResultsPanel.setIndexWriter(outer, new IndexPdfWriter(panel));
		// Created before any write, but shown only after the outputs are saved.
		final DisplayFilterController filterController = new DisplayFilterController(panel);
		boolean saved = false;
		DisplayResultsPanel.log.debug(StringDecoder.decode(409));
		// The outputs are written in this order: append, new PDF, text file. A false result throws
		// IOException and skips the rest.
		try {
			if (DisplayResultsPanel.getAppendCheckBox(outer).isSelected()) {
				// append the index to an existing PDF
				saved = DisplayResultsPanel.getIndexWriter(outer).appendIndexToPDF(DisplayResultsPanel.getAppendPdfPath(outer));
				if (!saved) {
					throw new IOException();
				}
			}
			if (DisplayResultsPanel.getNewPdfCheckBox(outer).isSelected()) {
				// create a new PDF and save the index
				saved = DisplayResultsPanel.getIndexWriter(outer).saveIndexToNewPDF(DisplayResultsPanel.getNewPdfPath(outer));
				if (!saved) {
					throw new IOException();
				}
			}
			if (DisplayResultsPanel.getNewTextCheckBox(outer).isSelected()) {
				// create a new text file to store the index
				saved = DisplayResultsPanel.getIndexWriter(outer).saveIndexToTextFile(DisplayResultsPanel.getNewTextPath(outer));
				if (!saved) {
					throw new IOException();
				}
			}
			// A failed output throws, so saved is false here only when no output box is ticked.
			if (saved) {
				// if saved then enable the panel and open the
				// new filter dialog
				GlobalState.hideLoadingDialog();
				panel.setEnabled(true);
				filterController.setVisible(true);
			}
		} catch (final COSVisitorException e) {
			DisplayResultsPanel.log.debug(StringDecoder.decode(438));
			e.printStackTrace();
			return null;
		} catch (final IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs after success, after failure and after the catch returns. The early returns
			// above the try skip it.
			GlobalState.hideLoadingDialog();
			panel.setEnabled(true);
		}
		return null;
	}
}
