/*
 * Passes each mouse-button release to PreviewPanel.handleInput for the stored panel, the same
 * handler KeyReleaseAdapter feeds with key releases.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class KeyMouseReleaseAdapter extends MouseAdapter {
	
	final PreviewPanel owner;
	
	KeyMouseReleaseAdapter(PreviewPanel inPreviewPanel)
	{
		owner = inPreviewPanel;
	}

	@Override
	public final void mouseReleased(final MouseEvent event)
	{
		PreviewPanel.handleInput(owner, event);
	}	
}
