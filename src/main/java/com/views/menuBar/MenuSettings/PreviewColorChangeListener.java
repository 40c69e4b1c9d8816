/*
 * Calls LabelEditorDialog.callSyncPreviewColor for the owning dialog each time the observed source
 * fires a change event; the event object is not passed along.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PreviewColorChangeListener implements ChangeListener {
    final LabelEditorDialog owner;

    PreviewColorChangeListener(LabelEditorDialog owner) {
        this.owner = owner;
    }

    @Override // javax.swing.event.ChangeListener
    public final void stateChanged(ChangeEvent e) {
        LabelEditorDialog.callSyncPreviewColor(this.owner);
    }
}
