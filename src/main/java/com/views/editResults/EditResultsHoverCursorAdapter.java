package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Updates the hand cursor on the first column as the mouse moves
 */
class EditResultsHoverCursorAdapter extends MouseAdapter
{
	final EditResultsView view;
	
	/**
	 * @param editResultsView view whose cursor is updated
	 */
	EditResultsHoverCursorAdapter(EditResultsView editResultsView) {
		this.view = editResultsView;
	}

	/**
	 * This is called only if the adapter is added with addMouseMotionListener, because
	 * addMouseListener alone never delivers moves.
	 */
	public final void mouseMoved(MouseEvent mouseEvent)
	{
		view.setHandCursorOnFirstColumn(mouseEvent);
		super.mouseMoved(mouseEvent);
	}
}
