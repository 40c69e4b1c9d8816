/*
 * Calls FontManagerPanel.updateSelection for the owning panel each time a change event fires; the
 * event is discarded, so the panel reads the current state itself.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SelectionChangeListener implements ChangeListener {
    final FontManagerPanel owner;

    SelectionChangeListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override // javax.swing.event.ChangeListener
    public final void stateChanged(ChangeEvent e) {
        FontManagerPanel.updateSelection(this.owner);
    }
}
