/*
 * Runnable posted by MergePluralsWorker that builds a CancelableDialog from the plural words,
 * switches it to merge-plurals mode, and then swaps the loading dialog for it.
 */
package com.views.editResults;

import java.util.ArrayList;

import javax.swing.JFrame;

import com.views.GlobalState;

// Opens the merge plurals dialog once the loading dialog is hidden
class OpenDialogRunnable implements Runnable {

	final MergePluralsWorker owner;
	
	private final JFrame parentFrame;
    private final ArrayList pluralWords;

    
	OpenDialogRunnable(MergePluralsWorker owner_, JFrame parentFrame_,
			ArrayList pluralWords_) {
		
		owner = owner_;
		parentFrame = parentFrame_;
		pluralWords = pluralWords_;
	}
	
	public final void run() {

		final CancelableDialog dialog = new CancelableDialog( parentFrame ,pluralWords);						
		dialog.convertToMergePluralsDialog();
		
		// Hidden only after the dialog is fully built and converted, so the loading indicator
		// covers the whole construction.
		GlobalState.hideLoadingDialog();
		// Raises the parent frame before the dialog is made visible.
		parentFrame.toFront();
		dialog.setVisible(true);
		
	}
	
}
