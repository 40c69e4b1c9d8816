/*
 * Opens the paginator dialog through PageSetupPanel.invokeOpenPaginatorDialog for the stored panel
 * whenever the registered source fires an action.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportActionListener implements ActionListener {
	
	final PageSetupPanel owner;
	
	ExportActionListener(PageSetupPanel pageSetupPanel)
	{
		owner = pageSetupPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) 
	{
		PageSetupPanel.invokeOpenPaginatorDialog(owner);
	}

}
