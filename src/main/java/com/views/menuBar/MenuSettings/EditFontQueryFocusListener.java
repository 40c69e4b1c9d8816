/*
 * Calls EditFontQueryDialog.onFocusGained when the watched component receives keyboard focus;
 * focus loss is not overridden, so it falls to FocusAdapter's empty default.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditFontQueryFocusListener extends FocusAdapter {
    final EditFontQueryDialog owner;

    EditFontQueryFocusListener(EditFontQueryDialog owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.FocusAdapter, java.awt.event.FocusListener
    public final void focusGained(FocusEvent e) {
        EditFontQueryDialog.onFocusGained(this.owner);
    }
}
