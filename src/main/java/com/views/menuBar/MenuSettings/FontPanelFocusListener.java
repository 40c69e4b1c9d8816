/*
 * Calls FontManagerPanel.onFocusGained for the owning panel when the component it listens to gains
 * focus; losing focus is ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FontPanelFocusListener extends FocusAdapter {
    final FontManagerPanel owner;

    FontPanelFocusListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    public final void focusGained(FocusEvent event) {
        FontManagerPanel.onFocusGained(this.owner);
    }
}
