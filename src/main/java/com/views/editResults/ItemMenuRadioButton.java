package com.views.editResults;

import java.awt.event.MouseEvent;

import javax.swing.JRadioButtonMenuItem;

/**
 * This button processes MouseEvents only when it is enabled.
 *
 */
class ItemMenuRadioButton extends JRadioButtonMenuItem
{
	final EditResultsView view;
	
	/**
	 * Sole constructor
	 *
	 */
	ItemMenuRadioButton(EditResultsView editResultsView, String field) {
		super(field);
		view = editResultsView;
	}	
		
	/**
	 * While disabled, mouse events are dropped here, so a click cannot toggle or fire the item.
	 */
	protected final void processMouseEvent(MouseEvent mouseEvent) {
		if (isEnabled()) 
			super.processMouseEvent(mouseEvent);
	}	
	
}
