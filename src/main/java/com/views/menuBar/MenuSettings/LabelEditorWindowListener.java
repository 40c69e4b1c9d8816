/*
 * Ties the editor dialog's window lifecycle to its logic: opening the window runs callInitOnOpen,
 * and closing it from the window frame runs callCancel, so closing that way counts as cancelling.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LabelEditorWindowListener extends WindowAdapter {
    final LabelEditorDialog owner;

    LabelEditorWindowListener(LabelEditorDialog owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.WindowAdapter, java.awt.event.WindowListener
    public final void windowOpened(WindowEvent e) {
        LabelEditorDialog.callInitOnOpen(this.owner);
    }

    @Override // java.awt.event.WindowAdapter, java.awt.event.WindowListener
    public final void windowClosing(WindowEvent e) {
        LabelEditorDialog.callCancel(this.owner);
    }
}
