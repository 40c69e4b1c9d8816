package com.controllers.common;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Marks the right-click menu as canceled whenever it closes, whether an item was chosen or the
 * user clicked away.
 */
class PopupMenuCancelListener implements PopupMenuListener {

	final ContextMenuEventQueue eventQueue;

	PopupMenuCancelListener(ContextMenuEventQueue inParam) {

		eventQueue = inParam;
	}

	@Override
	public final void popupMenuCanceled(final PopupMenuEvent event) {
		// set the click away flag to true
		com.views.GlobalState.setRightClickMenuCanceled(true);
	}

	/**
	 * This also runs after an item is chosen, so the flag is true after every close.
	 */
	@Override
	public final void popupMenuWillBecomeInvisible(final PopupMenuEvent event) {
		// also set the flag when the menu is hidden
		com.views.GlobalState.setRightClickMenuCanceled(true);
	}

	@Override
	public final void popupMenuWillBecomeVisible(final PopupMenuEvent event) {

	}
}
