/*
 * Mouse listener that forwards each mouse-button release to the static
 * FontManagerPanel.onMouseReleased hook with its owner panel; other mouse events keep
 * MouseAdapter's empty defaults.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontManagerReleaseListener extends MouseAdapter {
    final FontManagerPanel owner;

    FontManagerReleaseListener(final FontManagerPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
	public final void mouseReleased(final MouseEvent evt) {
		FontManagerPanel.onMouseReleased(owner);
	}
}
