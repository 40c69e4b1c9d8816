/*
 * Passes the window's first showing to PanelController.onOpened and each close request to
 * onClosing, both with the stored controller; other window events do nothing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards window opening and closing to the panel controller.
 */
class ResultsWindowAdapter extends WindowAdapter {
	
	final PanelController owner;
	
	ResultsWindowAdapter(PanelController panelController)
	{
		owner = panelController;
	}

	@Override
	public final void windowOpened(WindowEvent arg0) {
		PanelController.onOpened(owner);
	}

	@Override
	public final void windowClosing(WindowEvent arg0) {
		
		PanelController.onClosing(owner);
	}
}
