/*
 * Delegates every action event to EditResultsHandler.handle on the handler captured at
 * construction, so the event's contents play no part.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HandlerActionListener implements ActionListener {

	final EditResultsHandler handler;
	
	HandlerActionListener(final EditResultsHandler handler) {
		this.handler=handler;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent event) {
		EditResultsHandler.handle(this.handler);
	}
	
}
