package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Notifies the owning panel when the mouse enters or exits it.
 */
class HoverAdapter extends MouseAdapter
{
	final ActionPanel2 owner;
	
	HoverAdapter(ActionPanel2 panel)
	{
		owner = panel;
	}

	/**
	 * Only entry and exit are forwarded; other mouse events fall through to MouseAdapter's empty
	 * defaults.
	 */
	@Override
	public final void mouseEntered(MouseEvent event)
	{
		ActionPanel2.onMouseEntered(owner);
	}

	@Override
	public final void mouseExited(MouseEvent event)
	{
		ActionPanel2.onMouseExited(owner);
	}
}
