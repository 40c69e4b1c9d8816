/*
 * Mouse motion adapter that overrides only mouseMoved and forwards each move to
 * ActionHandlerPanel.onMouseMoved for its owning panel, so drags are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ActionHandlerPanelMotionAdapter extends MouseMotionAdapter {
	
	final ActionHandlerPanel owner;
	
	ActionHandlerPanelMotionAdapter(ActionHandlerPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void mouseMoved(MouseEvent arg0) {
		ActionHandlerPanel.onMouseMoved(owner);
	}
	
}
