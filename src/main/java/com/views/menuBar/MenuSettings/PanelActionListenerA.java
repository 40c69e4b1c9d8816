/*
 * Routes each action event to FindPanel.onActionPerformed for the stored panel, unlike
 * PanelActionListener, which refreshes results.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListenerA implements ActionListener {
	
	final FindPanel owner;
	
	PanelActionListenerA(FindPanel panel)
	{
		owner = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) 
	{
		FindPanel.onActionPerformed(owner);
	}
}
