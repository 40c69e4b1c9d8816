package com.views.editResults;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse hand cursor manager 
 *
 */
class EditResultsCursorMouseAdapter extends MouseAdapter
{
	final EditResultsView view;
	
	/**
	 * Creates a new EditResultsCursorMouseAdapter
	 * 
	 * @param editResultsView parent in which updated cursor will be set
	 */
	EditResultsCursorMouseAdapter(EditResultsView editResultsView){
		this.view = editResultsView;
	}
	
	public final void mouseReleased(MouseEvent event)
	{
		// The view handles the release first, and only then is the cursor recomputed.
		EditResultsView.onMouseReleased(view, event);
		view.setHandCursorOnFirstColumn(event);
	}
	
	public final void mouseExited(MouseEvent event)
	{ 
		// Leaving the component always restores the default cursor, so a hand cursor does not stay
		// outside it.
		view.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		super.mouseExited(event);
	}
}
