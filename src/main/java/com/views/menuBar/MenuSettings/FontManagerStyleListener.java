/*
 * Forwards each item-state change, selection and deselection alike, to FontManagerPanel.applyStyle
 * for the panel given at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FontManagerStyleListener implements ItemListener {
    final FontManagerPanel owner;

    FontManagerStyleListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ItemListener
    public final void itemStateChanged(ItemEvent e) {
        FontManagerPanel.applyStyle(this.owner);
    }
}
