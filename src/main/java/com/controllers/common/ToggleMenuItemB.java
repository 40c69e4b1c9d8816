/*
 * Menu item built from an action. Mouse events reach the usual menu item processing only while the
 * item is enabled, so when disabled it ignores the mouse; it stores its event queue.
 */
package com.controllers.common;

import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;

@SuppressWarnings("serial")
class ToggleMenuItemB extends JMenuItem {
	
	final ContextMenuEventQueue queue;
	
	ToggleMenuItemB(ContextMenuEventQueue aQueue, Action action) {
		super(action);
		this.queue = aQueue;
	}

	@Override
	protected final void processMouseEvent(MouseEvent e) {
		if (isEnabled()) {
			super.processMouseEvent(e);
		} else {
			// Ignore mouse events while disabled
		}
	}
}
