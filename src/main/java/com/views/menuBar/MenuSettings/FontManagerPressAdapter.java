/*
 * Mouse adapter that forwards each mouse press, together with its event, to
 * FontManagerPanel.onMousePressed for its owning panel.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontManagerPressAdapter extends MouseAdapter {

	final FontManagerPanel owner;

	FontManagerPressAdapter(FontManagerPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		FontManagerPanel.onMousePressed(owner, e);
	}
	
}
