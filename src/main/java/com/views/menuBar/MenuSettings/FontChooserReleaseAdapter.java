/*
 * Mouse adapter that reacts only to button releases and passes the owning FontChooserDialog and
 * the mouse event to FontChooserDialog.onMouseReleased.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontChooserReleaseAdapter extends MouseAdapter {
	
	final FontChooserDialog owner;
	
	FontChooserReleaseAdapter(FontChooserDialog p) {
		super();
		this.owner = p;
	}

	@Override
	public final void mouseReleased(MouseEvent keyEvent) {
		FontChooserDialog.onMouseReleased(owner, keyEvent);
	}
	
}
