/*
 * Forwards each action event, with the event, to ThemesMenu.invokeThemeItemClicked on the stored
 * menu.
 */
package com.views.displayResults;

class ToolActionListenerMI implements java.awt.event.ActionListener {
	final ThemesMenu outer;

	ToolActionListenerMI(final ThemesMenu parent) {
		super();
		this.outer = parent;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(final java.awt.event.ActionEvent actionevent) {
		ThemesMenu.invokeThemeItemClicked(outer, actionevent);
	}
}
