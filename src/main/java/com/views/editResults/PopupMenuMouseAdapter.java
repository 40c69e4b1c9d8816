package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Pops up menu below its invoker when mouse button is pressed
 *
 */
class PopupMenuMouseAdapter extends MouseAdapter
{
	final EditResultsHandler handler; 
    
    /**
	 * Default constructor
	 * 
	 * @param editResultsHandler handler owning the popup menu
	 */
    PopupMenuMouseAdapter(EditResultsHandler editResultsHandler) { 
		this.handler = editResultsHandler;
	}

	/**
     * When the mouse button is pressed, displays the popup menu.
     */
    public final void mousePressed(MouseEvent evt) {
    	// The popup opens at x 0 and y equal to the invoker's height, so its top edge meets the
    	// invoker's bottom edge.
    	EditResultsHandler.getPopupMenu(handler).show(EditResultsHandler.getPopupInvoker(handler), 0, EditResultsHandler.getPopupInvoker(handler).getHeight());
    }
}
