/*
 * Any action event triggers HelpMenu.invokeCheckUpdates on the stored menu; the event object is
 * not consulted.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener implements ActionListener {

	final HelpMenu menu;
	
	DispatchActionListener(final HelpMenu menu) {
		this.menu=menu;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event) {
		HelpMenu.invokeCheckUpdates(this.menu);
	}
	
}
