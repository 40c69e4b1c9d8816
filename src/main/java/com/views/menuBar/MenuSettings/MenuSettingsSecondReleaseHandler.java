/*
 * Calls FontManagerPanel.callSecondReleased on the owner when a mouse button is released, a
 * separate entry point from the one MenuSettingsReleaseHandler uses.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuSettingsSecondReleaseHandler extends MouseAdapter
{
	final FontManagerPanel owner;

	MenuSettingsSecondReleaseHandler(FontManagerPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		FontManagerPanel.callSecondReleased(owner);
	}
}
