/*
 * Mouse adapter that calls FontManagerPanel.onMouseReleased for its owning panel on each button
 * release and drops the event details.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontManagerReleaseAdapter extends MouseAdapter {
	
	final FontManagerPanel owner;
	
	FontManagerReleaseAdapter(FontManagerPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void mouseReleased(MouseEvent mouseEvent) {
		FontManagerPanel.onMouseReleased(owner);
	}
}
