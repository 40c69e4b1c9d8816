package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse press and exit events to the view
 *
 */
class EditResultsPressExitAdapter extends MouseAdapter
{
	final EditResultsView owner;
	
	/**
	 * @param editResultsView view to notify
	 */
	EditResultsPressExitAdapter(EditResultsView editResultsView) {
		this.owner = editResultsView;
	}

	/**
	 * Neither handler passes the event on, so the view cannot tell the location or which button
	 * was used.
	 */
	public final void mouseExited(MouseEvent event)
	{
		EditResultsView.onMouseExited(owner);
	}
	
	public final void mousePressed(MouseEvent event)
	{
		EditResultsView.onMousePressed(owner); 
	}
}
