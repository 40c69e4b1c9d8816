package com.views.editResults;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Only key presses matter. Typed and released events are empty so the KeyListener contract is met.
 */
class CtrlAKeyListener implements KeyListener {
	
	final EditResultsView owner;
	
	CtrlAKeyListener(EditResultsView owner_) {
		owner = owner_;
	}
	
	public final void keyTyped(final KeyEvent event) {
		
		// do nothing
		
	}
	
	public final void keyReleased(final KeyEvent event) {
		
		// do nothing
		
	}
	
	/**
	 * The Ctrl bit is tested on its own, so Ctrl+Shift+A also matches.
	 */
	public final void keyPressed(final KeyEvent event) {
		
		// Ctrl+A enables the select-all item when the table has more than one row
		if(event.getKeyCode() == KeyEvent.VK_A
				 			
			&& 
							
			(event.getModifiers() & InputEvent.CTRL_MASK) != 0
					
			&&
			
			EditResultsView.getActiveResultsTable(owner).getRowCount() > 1
					
			) {
			
			// This only ever enables the item; nothing in this listener disables it again.
			EditResultsView.getSelectAllItem(owner).setEnabled(true);
			
		}
			
	}
}
