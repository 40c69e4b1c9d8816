/*
 * Action listener that passes each action, without the event, to PanelController.deleteEntries for
 * the controller supplied at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteEntriesListener implements ActionListener {

	final PanelController owner;

	DeleteEntriesListener(PanelController owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		PanelController.deleteEntries(owner);
	}
};
