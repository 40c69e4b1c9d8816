/*
 * Sorts the words in a text area on the Swing event thread. doInBackground does nothing, so done()
 * does all the work while a loading dialog is shown: it splits the text on the configured
 * separator, trims the words and drops blank ones, sorts them with TitleSorter, and writes them
 * back joined by that separator.
 */
package com.controllers.common;

import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingWorker;

class WordSortWorker extends SwingWorker <Void, Void>{

	final ProjectController owner;
	private final JTextArea textArea;
	private final JScrollPane scrollPane;

	WordSortWorker(ProjectController aController, JTextArea aTextArea, JScrollPane aScrollPane) {
		this.owner = aController;
		this.textArea = aTextArea;
		this.scrollPane = aScrollPane;
	}
	
	@Override
	public final Void doInBackground() {
		return null;
	}

	@Override
	protected final void done() {
		
		// Window decoration is turned off only around the loading-dialog call, then turned back
		// on.
		JDialog.setDefaultLookAndFeelDecorated(false);  
		com.views.GlobalState.showLoadingDialog();
		JDialog.setDefaultLookAndFeelDecorated(true); 
		
		ArrayList wordsList = new ArrayList();
		// The configured separator is wrapped between two decoded strings to build the split
		// pattern.
		String[] wordsArray = textArea.getText().split(Strings.StringDecoder.decode(-31079) + com.views.GlobalState.getWordsSeparator() + Strings.StringDecoder.decode(1239));
		for (String strWord: wordsArray) {
			if (!strWord.trim().isEmpty()) wordsList.add(strWord.trim());
		}
		
		ArrayList sorted = new TitleSorter().sortListByValuesAndDeAccent(wordsList);
		
		textArea.setText("");

		for (int i = 0; i < sorted.size(); i++) {
			String str = (String) sorted.get(i);
			// Only the last word gets no trailing separator, so words a and b become a, separator,
			// b.
			if (i == sorted.size() - 1) textArea.append(str);
			else textArea.append(str + com.views.GlobalState.getWordsSeparator());
		}
		
		com.views.GlobalState.hideLoadingDialog();
		
		// Scroll to bottom:
		owner.scrollTextAreaToBottom(textArea);
		// Then scroll to the first line:
		owner.scrollTextAreaToLine(textArea, scrollPane, 1, 30);
		
		textArea.requestFocus();
		textArea.selectAll();
	}

}
