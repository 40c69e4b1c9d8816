package com.views.selectPDF;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Activation refocuses the pages text, the first opening sets up tool tips, and the close button
 * cancels.
 */
class SelectPdfWindowHandler extends WindowAdapter
{
	final PageSelectDialog owner;

	SelectPdfWindowHandler(PageSelectDialog owner) {
		this.owner = owner;
	}

	// Called when this window is brought to focus.
	@Override
	public final void windowActivated(WindowEvent event) {
		PageSelectDialog.callFocusPagesText(owner);
	}

	@Override
	public final void windowOpened(WindowEvent event) {
		PageSelectDialog.callInitToolTips(owner);
	}

	// If the user presses the red x button.
	@Override
	public final void windowClosing(WindowEvent event) {
		PageSelectDialog.callOnCancel(owner);
	}
}
