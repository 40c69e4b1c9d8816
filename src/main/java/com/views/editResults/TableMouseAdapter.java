/*
 * Handles only mouse exit and press, forwarding each to its matching EditResultsView handler for
 * the stored view; clicks, releases and entries do nothing here.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter extends MouseAdapter {

	final EditResultsView view;
	
	TableMouseAdapter(final EditResultsView view) {
		super();
		this.view=view;
	}
	
	@Override
	public final void mouseExited(final MouseEvent event) {
		EditResultsView.onMouseExited(this.view);
	}

	@Override
	public final void mousePressed(final MouseEvent event) {
		EditResultsView.onMousePressed(this.view);
	}
	
}
