/*
 * Calls FontEditDialog.invokePickColor whenever a mouse button is released; presses and clicks
 * keep MouseAdapter's empty defaults.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontEditReleaseAdapter extends MouseAdapter {

	final FontEditDialog owner;

	FontEditReleaseAdapter(FontEditDialog owner_) {
		owner = owner_;
	}

	public final void mouseReleased(final MouseEvent event) {

		FontEditDialog.invokePickColor(owner);

	}
}
