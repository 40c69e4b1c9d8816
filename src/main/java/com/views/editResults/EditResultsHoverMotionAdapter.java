/*
 * Forwards each mouse movement to EditResultsView.onHoverMoved for the owning view without the
 * event's coordinates. Drags fall to the adapter's empty default.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Forwards hover movement to the view
 */
class EditResultsHoverMotionAdapter extends MouseMotionAdapter
{
	final EditResultsView owner;
	
	/**
	 * EditResultsHoverMotionAdapter Constructor
	 *
	 */
	EditResultsHoverMotionAdapter(EditResultsView editResultsView){
		this.owner = editResultsView;
	}
		
	public final void mouseMoved(MouseEvent evt)
	{
		EditResultsView.onHoverMoved(owner);
	}
}
