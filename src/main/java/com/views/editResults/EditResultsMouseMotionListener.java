package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** 
 * Forwards mouse movement to the view.
 *
 */
class EditResultsMouseMotionListener extends MouseMotionAdapter
{
	final EditResultsView owner;
	
	/**
	 * Creates a new EditResultsMouseMotionListener
	 *
	 * @param editResultsView view to notify
	 */
	EditResultsMouseMotionListener(EditResultsView editResultsView)
	{
		owner = editResultsView;
	}

	/**
	 * Drags fall to MouseMotionAdapter's empty mouseDragged, and only the owner is passed, never
	 * the pointer position.
	 */
	public final void mouseMoved(MouseEvent mouseEvent)
	{
		EditResultsView.onMouseMoved(owner);
	}
}
