/*
 * Whenever the observed source fires a change event, calls FontManagerPanel.syncState for the
 * owning panel; the event is discarded, so the panel reads current values itself.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FontSyncChangeListener implements ChangeListener {
    final FontManagerPanel owner;

    FontSyncChangeListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override // javax.swing.event.ChangeListener
    public final void stateChanged(ChangeEvent e) {
        FontManagerPanel.syncState(this.owner);
    }
}
