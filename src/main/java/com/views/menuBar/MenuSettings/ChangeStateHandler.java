/*
 * Calls FontManagerPanel.onStateChanged on the bound panel whenever the watched component fires a
 * change event; the event itself is dropped.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeStateHandler implements ChangeListener {

    ChangeStateHandler(FontManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        FontManagerPanel.onStateChanged(this.panel);
    }

    final FontManagerPanel panel;
}
