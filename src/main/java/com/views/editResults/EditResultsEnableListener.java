package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the view's action only while its component is enabled
 *
 */
class EditResultsEnableListener implements ActionListener
{
	final EditResultsView view;

	/**
	 * @param view view to notify
	 */
	EditResultsEnableListener(EditResultsView view) {
		this.view = view;
	}

	public final void actionPerformed(ActionEvent event)
	{
		// Enabled state is checked when each event arrives, so disabling the component later
		// suppresses the action.
		if (EditResultsView.getActionComponent(view).isEnabled()) 
			EditResultsView.performAction(view);
	}
}
