/*
 * Hands each key release event to PreviewPanel.handleInput, the same entry point
 * KeyMouseReleaseAdapter uses for mouse releases.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapter extends KeyAdapter {
	
	final PreviewPanel owner;
	
	KeyReleaseAdapter(PreviewPanel inPreviewPanel)
	{
		owner = inPreviewPanel;
	}
	
	@Override
	public final void keyReleased(final KeyEvent event)
	{
		PreviewPanel.handleInput(owner, event);
	}
}
