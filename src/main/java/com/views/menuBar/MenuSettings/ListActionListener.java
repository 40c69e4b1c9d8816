/*
 * Each action event triggers ActionPanel.onAction with the panel fixed at construction; the
 * event's details are discarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the action panel.
 */
class ListActionListener implements ActionListener
{
	final ActionPanel owner;
	
	ListActionListener(ActionPanel actionPanel)
	{
		owner = actionPanel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event)
    {
		ActionPanel.onAction(owner);
	}
}
