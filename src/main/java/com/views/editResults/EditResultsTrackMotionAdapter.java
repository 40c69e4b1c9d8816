/*
 * Forwards each mouse movement to EditResultsView.onTrackMoved for the owning view and passes no
 * event data on. Drag events fall to the adapter's empty default.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Forwards tracked mouse movement to the view
 * 
 */
class EditResultsTrackMotionAdapter extends MouseMotionAdapter
{
	final EditResultsView owner;
	
	/**
	 * EditResultsTrackMotionAdapter Constructor
	 *
	 */
	EditResultsTrackMotionAdapter(EditResultsView editResultsView){
		this.owner = editResultsView;
	}
		
	public final void mouseMoved(MouseEvent mouseEvent)
	{
		EditResultsView.onTrackMoved(owner);
	}
}
