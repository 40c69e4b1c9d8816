/*
 * JMenuItem labelled with the given string, whose mouse handling depends on its enabled state.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;

class DisabledAwareMenuItem extends javax.swing.JMenuItem {
	
	final EditResultsView owner;
	
	DisabledAwareMenuItem(EditResultsView owner_, final String labelKey) {
		super(labelKey);
		owner = owner_;
	}
	
	/**
	 * Ignores mouse events while the item is disabled.
	 */
	protected final void processMouseEvent(final MouseEvent m) {
	    // Skipping super entirely means mouse listeners registered on this item receive nothing
	    // while it is disabled.
	    if (isEnabled()) {
	        super.processMouseEvent(m);
	    } 
	}
	
}
