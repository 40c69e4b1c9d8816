package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuSettingsPageMouseHandler extends MouseAdapter
{
	final FontListSelector owner;

	MenuSettingsPageMouseHandler(FontListSelector owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		FontListSelector.callMouseReleased(owner, event);
	}
}
