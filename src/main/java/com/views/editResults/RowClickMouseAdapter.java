package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the dialog.
 *
 */
class RowClickMouseAdapter extends MouseAdapter
{
	final CancelableDialog owner;
	
	/**
	 * Constructor
	 * 
	 * @param cancelableDialog dialog to notify
	 */
	RowClickMouseAdapter(CancelableDialog cancelableDialog) { 
		this.owner = cancelableDialog;
	}

	/**
	 * Unlike the other adapters here, the event is passed on, so the dialog receives the position
	 * and click count.
	 */
	public final void mouseClicked(MouseEvent event) {
		CancelableDialog.onRowClicked(owner, event);
	}
	
}
