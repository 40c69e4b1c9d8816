/*
 * Relays each caret movement in the watched text component as a call to
 * EditFontQueryDialog.callCaretUpdated on its owner; caret positions are not passed on.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class MenuSettingsCaretHandler implements CaretListener
{
	final EditFontQueryDialog owner;

	MenuSettingsCaretHandler(EditFontQueryDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void caretUpdate(CaretEvent event) {
		EditFontQueryDialog.callCaretUpdated(owner);
	}
}
