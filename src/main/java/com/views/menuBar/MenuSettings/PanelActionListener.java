/*
 * Every action event reruns FindPanel.refreshResults for the panel passed to the constructor; the
 * event is ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener implements ActionListener {
	
	final FindPanel owner;
	
	PanelActionListener(FindPanel panel)
	{
		owner = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		
		FindPanel.refreshResults(owner);
	}
}
