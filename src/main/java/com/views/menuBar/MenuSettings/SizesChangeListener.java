/*
 * Calls FontManagerPanel.updateSizes for the owning panel whenever the registered source fires a
 * change event; the ChangeEvent itself is not passed on.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SizesChangeListener implements ChangeListener {
    final FontManagerPanel owner;

    SizesChangeListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override // javax.swing.event.ChangeListener
    public final void stateChanged(ChangeEvent e) {
        FontManagerPanel.updateSizes(this.owner);
    }
}
