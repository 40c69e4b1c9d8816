/*
 * Calls FontManagerPanel.updateFonts for the owning panel on each change event from the component
 * or model it is registered with.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FontsChangeListener implements ChangeListener {
    final FontManagerPanel owner;

    FontsChangeListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override // javax.swing.event.ChangeListener
    public final void stateChanged(ChangeEvent e) {
        FontManagerPanel.updateFonts(this.owner);
    }
}
