/*
 * Forwards plain mouse moves to EditResultsView.onTableMouseMoved, a different handler from the
 * one TableMotionListener calls; drags do nothing.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableMouseMotionAdapter extends MouseMotionAdapter {

	final EditResultsView view;
	
	TableMouseMotionAdapter(EditResultsView view) {
		this.view=view;
	}
	
	@Override
	public final void mouseMoved(final MouseEvent event) {
		EditResultsView.onTableMouseMoved(view);
	}
	
}
