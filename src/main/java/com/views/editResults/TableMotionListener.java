/*
 * Mouse movement with no button held calls EditResultsView.onMouseMoved for the stored view; drags
 * keep the adapter's empty default.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableMotionListener extends MouseMotionAdapter {

	final EditResultsView view;

	TableMotionListener(final EditResultsView view) {
		super();
		this.view=view;
	}
	
	@Override
	public final void mouseMoved(MouseEvent e) {
		EditResultsView.onMouseMoved(this.view);
	}
	
}
