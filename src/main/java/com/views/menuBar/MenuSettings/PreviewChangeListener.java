/*
 * On each change event, calls FontManagerPanel.updatePreview for the owning panel through the
 * static hook; the ChangeEvent itself is ignored.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PreviewChangeListener implements ChangeListener {
    final FontManagerPanel owner;

    PreviewChangeListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override // javax.swing.event.ChangeListener
    public final void stateChanged(ChangeEvent e) {
        FontManagerPanel.updatePreview(this.owner);
    }
}
