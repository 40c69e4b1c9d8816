/*
 * Reacts only to mouse button releases by calling LabelEditorDialog.callPickColor on its owner;
 * all other mouse events fall through to MouseAdapter's empty methods.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuSettingsLanguageMouseHandler extends MouseAdapter
{
	final LabelEditorDialog owner;

	MenuSettingsLanguageMouseHandler(LabelEditorDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		LabelEditorDialog.callPickColor(owner);
	}
}
