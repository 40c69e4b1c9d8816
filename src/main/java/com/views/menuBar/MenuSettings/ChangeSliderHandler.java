/*
 * Forwards every state change from the watched component to FontQueryEditorDialog.onSpinnerChanged
 * for the stored dialog, without passing the event.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeSliderHandler implements ChangeListener {

    ChangeSliderHandler(FontQueryEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        FontQueryEditorDialog.onSpinnerChanged(this.dialog);
    }

    final FontQueryEditorDialog dialog;
}
