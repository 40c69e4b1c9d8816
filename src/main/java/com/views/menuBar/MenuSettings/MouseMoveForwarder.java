/*
 * Mouse-motion listener that forwards each plain pointer move, but not drags, to
 * FindPanel.onMouseMoved for its owner; the event's coordinates are dropped.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMoveForwarder extends MouseMotionAdapter {
    final FindPanel owner;

    MouseMoveForwarder(final FindPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
	public final void mouseMoved(MouseEvent e) {
    	FindPanel.onMouseMoved(owner);
	}
}
