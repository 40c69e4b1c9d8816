/*
 * When executed, runs on a worker thread: it shows the loading dialog, reads the plural words from
 * the view's word store, and then either reports that there are none or schedules
 * OpenDialogRunnable on the event thread. In the second case the runnable hides the loading dialog
 * once the merge dialog is built.
 */
package com.views.editResults;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;

// Collects the plural words and opens the merge dialog for them
class MergePluralsWorker extends SwingWorker<Void,Void> {

	final EditResultsView owner;
	
	MergePluralsWorker(EditResultsView owner_, JFrame parentFrame_) {
		owner = owner_;
		parentFrame = parentFrame_;
	}
	
	private final JFrame parentFrame;
	
	public final Void doInBackground() {
	    
    	
		GlobalState.showLoadingDialog();
    	
		final ArrayList pluralWords = EditResultsView.getWordStore(owner).getPluralWords();
		
    	// With an empty list the loading dialog is hidden here, because no runnable will be
    	// scheduled to hide it.
    	if(pluralWords.size() == 0) {
    		
    		GlobalState.hideLoadingDialog();
    		MessageDialogs.showMessageDialogAndBeep(null,null,EditResultsView.messages.getString(StringLookup.StringDecoder.decode(12225)),EditResultsView.messages.getString(StringLookup.StringDecoder.decode(12235)),javax.swing.JOptionPane.INFORMATION_MESSAGE);
    	
    	} else {						    				
    				    		
    		// Swing components belong on the event dispatch thread, so building the dialog is
    		// deferred with invokeLater, and the loading dialog stays up until that runnable hides
    		// it.
    		SwingUtilities.invokeLater(new OpenDialogRunnable(this, parentFrame,pluralWords));					
    		
    	} 
    	
    	return null;
		
	}		
}
