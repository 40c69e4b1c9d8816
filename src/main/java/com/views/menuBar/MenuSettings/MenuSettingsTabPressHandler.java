/*
 * Acts on mouse presses rather than releases, calling ActionPanel2.callMousePressed on the owner;
 * every other mouse event is left to MouseAdapter's defaults.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuSettingsTabPressHandler extends MouseAdapter
{
	final ActionPanel2 owner;

	MenuSettingsTabPressHandler(ActionPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public final void mousePressed(MouseEvent theAction) {
		ActionPanel2.callMousePressed(owner);
	}
}
