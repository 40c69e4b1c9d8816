/*
 * Focus listener that forwards both focus gain and focus loss to the matching static hooks on
 * FontQueryEditorDialog, passing the dialog it was built with; the FocusEvent itself is not passed
 * on.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FontQueryEditorFocusListener extends FocusAdapter {
    final FontQueryEditorDialog owner;

    FontQueryEditorFocusListener(final FontQueryEditorDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
	public final void focusGained(final FocusEvent evt) {
    	FontQueryEditorDialog.onFocusGained(owner);
	}

    @Override
	public final void focusLost(final FocusEvent evt) {
    	FontQueryEditorDialog.onFocusLost(owner);
	}
}
