/*
 * Calls ActionController.onMouseMoved with the stored controller on each pointer move made with no
 * button held; drags reach nothing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Notifies the action controller when the mouse moves.
 */
class SearchMouseMotionAdapter extends MouseMotionAdapter {
	
	final ActionController owner;
	
	SearchMouseMotionAdapter(ActionController actionController)
	{
		owner = actionController;
	}

	@Override
	public final void mouseMoved(MouseEvent event) {
		ActionController.onMouseMoved(owner);
	}
}
