/*
 * Mouse adapter that calls FontManagerPanel.onClickReleased for its owning panel on each mouse
 * button release, without passing on the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontManagerClickAdapter extends MouseAdapter {
	
	final FontManagerPanel owner;
	
	FontManagerClickAdapter(FontManagerPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void mouseReleased(MouseEvent mouseEvent) {
		FontManagerPanel.onClickReleased(owner);
	}
}
