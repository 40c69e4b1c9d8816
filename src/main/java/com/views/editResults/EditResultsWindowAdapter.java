package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Notifies the controller when its window opens or closes
 *
 */
class EditResultsWindowAdapter extends WindowAdapter
{
	final SelectionController owner;
	
	/**
	 * @param selectionController controller to notify
	 */
	EditResultsWindowAdapter(SelectionController selectionController) {
		this.owner = selectionController;
	}

	/**
	 * windowOpened fires only the first time the window becomes visible, so this runs once per
	 * window.
	 */
	public final void windowOpened(WindowEvent event)
	{
		SelectionController.onWindowOpened(owner);
	}
	
	/**
	 * This fires on a close request, before any dispose.
	 */
	public final void windowClosing(WindowEvent event)
	{
		SelectionController.onWindowClosing(owner);
	}
	
}
