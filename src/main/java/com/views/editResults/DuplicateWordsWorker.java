/*
 * Looks up duplicate words in a SwingWorker while a loading dialog is showing. It then either
 * reports that none exist or schedules a ResultsDialogOpener with the list on the event thread.
 */
package com.views.editResults;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import strings.StringDecoder;

class DuplicateWordsWorker extends SwingWorker<Void, Void> {

	private final JFrame frame;
	final EditResultsView view;
	
	DuplicateWordsWorker(EditResultsView view, final JFrame frame) {
		super();
		this.view=view;
		this.frame = frame;
	}
	
	@Override
	public final Void doInBackground() {
		GlobalState.showLoadingDialog();
		final ArrayList<String> dupWords = EditResultsView.getDuplicateFinder(view).getDuplicateWords();
		// Only this empty branch hides the loading dialog itself; the non-empty branch hands the
		// frame and list to ResultsDialogOpener through invokeLater.
		if (dupWords.size() == 0) {
			GlobalState.hideLoadingDialog();
			MessageDialogs.showMessageDialogAndBeep(null, null, EditResultsView.bundle.getString(StringDecoder.decode(12255)),
					EditResultsView.bundle.getString(StringDecoder.decode(3980)), JOptionPane.INFORMATION_MESSAGE);
		} else {
			SwingUtilities.invokeLater(new ResultsDialogOpener(this, this.frame, dupWords));
		}
		// The Void result is always null; the worker runs only for its side effects.
		return null;
	}

}
