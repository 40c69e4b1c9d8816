/*
 * Item listener that calls FontChooserDialog.onItemStateChanged for its owning dialog on every
 * item change, whether it is a select or a deselect.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FontCheckBoxItemListener implements ItemListener {

	final FontChooserDialog owner;

	FontCheckBoxItemListener(FontChooserDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent arg0) {
		FontChooserDialog.onItemStateChanged(owner);
	}
};
