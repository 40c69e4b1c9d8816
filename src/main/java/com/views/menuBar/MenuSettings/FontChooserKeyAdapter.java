/*
 * Key adapter that reacts only to key releases and forwards the owning FontChooserDialog and the
 * KeyEvent to FontChooserDialog.onKeyReleased.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FontChooserKeyAdapter extends KeyAdapter {
	
	final FontChooserDialog owner;
	
	FontChooserKeyAdapter(FontChooserDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void keyReleased(KeyEvent keyEvent) {
		FontChooserDialog.onKeyReleased(owner, keyEvent);
	}
	
}
