/*
 * Relays focus events to FontQueryEditorDialog: gaining focus and losing focus each call one of
 * its static font-sizes focus helpers for the stored dialog, and the event itself is dropped.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusChangeHandler extends FocusAdapter {

    FocusChangeHandler(FontQueryEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        FontQueryEditorDialog.callOnFontSizesFocusLost(this.dialog);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        FontQueryEditorDialog.callOnFontSizesFocusGained(this.dialog);
    }

    final FontQueryEditorDialog dialog;
}
