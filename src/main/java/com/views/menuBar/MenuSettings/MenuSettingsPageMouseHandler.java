/*
 * Passes each mouse release, together with its MouseEvent, to FontChooserDialog.callMouseReleased
 * on the owner; other mouse events hit MouseAdapter's no-op methods.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuSettingsPageMouseHandler extends MouseAdapter
{
	final FontChooserDialog owner;

	MenuSettingsPageMouseHandler(FontChooserDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		FontChooserDialog.callMouseReleased(owner, event);
	}
}
