/*
 * Focus adapter that reacts only to focus gains, calling OptionPanel.onFocusGained for its owning
 * panel.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class OptionPanelFocusAdapter extends FocusAdapter {

	final OptionPanel owner;

	OptionPanelFocusAdapter(OptionPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		OptionPanel.onFocusGained(owner);
	}
}
