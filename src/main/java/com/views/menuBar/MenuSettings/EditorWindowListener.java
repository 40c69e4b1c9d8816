/*
 * Ties the owning FontQueryEditorDialog's window events to its helpers: callResetFields runs when
 * the window first opens, and callOnClose runs when the user asks to close it.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EditorWindowListener extends WindowAdapter {
    final FontQueryEditorDialog owner;

    EditorWindowListener(FontQueryEditorDialog owner) {
        this.owner = owner;
    }

    public final void windowOpened(WindowEvent event) {
        FontQueryEditorDialog.callResetFields(this.owner);
    }

    public final void windowClosing(WindowEvent event) {
        FontQueryEditorDialog.callOnClose(this.owner);
    }
}
