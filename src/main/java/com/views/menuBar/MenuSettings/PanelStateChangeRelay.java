/*
 * Calls FontManagerPanel.onStateChanged for the owning panel on every change event and behaves
 * exactly like PanelStateChangeListener.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelStateChangeRelay implements ChangeListener {
    final FontManagerPanel owner;

    PanelStateChangeRelay(FontManagerPanel owner) {
        this.owner = owner;
    }

    public final void stateChanged(ChangeEvent event) {
        FontManagerPanel.onStateChanged(this.owner);
    }
}
