/*
 * Turns any action event, such as a button click, into a call to FontManagerPanel.addEntry for the
 * panel it was built with; the event itself is ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddEntryListener implements ActionListener {
    final FontManagerPanel owner;

    AddEntryListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        FontManagerPanel.addEntry(this.owner);
    }
}
