/*
 * Calls FontManagerPanel.callReleased on the owner whenever a mouse button is released; presses,
 * clicks and motion reach MouseAdapter's empty defaults.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuSettingsReleaseHandler extends MouseAdapter
{
	final FontManagerPanel owner;

	MenuSettingsReleaseHandler(FontManagerPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		FontManagerPanel.callReleased(owner);
	}
}
