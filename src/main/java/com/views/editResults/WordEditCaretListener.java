/*
 * Every caret movement in the watched text component calls WordEditDialog.invokeFieldUpdated for
 * the owning dialog; the caret position is not passed.
 */
package com.views.editResults;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class WordEditCaretListener implements CaretListener {
	
	final WordEditDialog owner;
	
	WordEditCaretListener(WordEditDialog owner_) {
		owner = owner_;
	}
	
	public final void caretUpdate(final CaretEvent event) {					
				
				WordEditDialog.invokeFieldUpdated(owner);			
		
	}
	
	
}
