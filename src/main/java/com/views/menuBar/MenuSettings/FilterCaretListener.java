/*
 * Each caret update, from typing or cursor moves, calls ButtonController.onFilterChanged with the
 * controller given at construction.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class FilterCaretListener implements CaretListener {
	
	final ButtonController owner;
	
	FilterCaretListener(ButtonController buttonController)
	{
		owner = buttonController;
	}

	@Override
	public final void caretUpdate(CaretEvent event) 
	{
		ButtonController.onFilterChanged(owner);
	}
}
