/*
 * Mouse listener for a FontManagerPanel that routes each button release to the static
 * onSecondaryMouseReleased hook rather than onMouseReleased, passing its owner panel.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontManagerSecondaryReleaseListener extends MouseAdapter {
    final FontManagerPanel owner;

    FontManagerSecondaryReleaseListener(final FontManagerPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
	public final void mouseReleased(final MouseEvent evt) {
		FontManagerPanel.onSecondaryMouseReleased(owner);
	}
}
