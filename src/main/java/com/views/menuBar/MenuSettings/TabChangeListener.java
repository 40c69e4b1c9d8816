/*
 * Calls FontManagerPanel.onTabChanged for the owning panel on every change event from the
 * component it is attached to.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {
    final FontManagerPanel owner;

    TabChangeListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    public final void stateChanged(ChangeEvent event) {
        FontManagerPanel.onTabChanged(this.owner);
    }
}
