/*
 * Action listener that passes each action, without the event, to PanelController.adjustViews for
 * the controller supplied at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdjustViewsListener implements ActionListener {

	final PanelController owner;

	AdjustViewsListener(PanelController owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		PanelController.adjustViews(owner);
	}
};
