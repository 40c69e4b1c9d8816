package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Notifies the view when the mouse is released
class ReleaseMouseAdapter extends MouseAdapter {
		
	final EditResultsView owner;
	
	ReleaseMouseAdapter(EditResultsView owner_) {
		owner = owner_;
	}
	
	public final void mouseReleased(final MouseEvent event) {

		// Fires on release of any mouse button; the event is not passed to the view.
		EditResultsView.handleMouseReleased(owner);

	}
}
