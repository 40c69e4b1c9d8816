/*
 * Forwards every action event from the component it is registered on to
 * QueryBuilderDialog.callAcceptQuery for the stored owner, ignoring the event itself.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuSettingsActionHandler implements ActionListener
{
	final QueryBuilderDialog owner;

	MenuSettingsActionHandler(QueryBuilderDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		QueryBuilderDialog.callAcceptQuery(owner);
	}
}
