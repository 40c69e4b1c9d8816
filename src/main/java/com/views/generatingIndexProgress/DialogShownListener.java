/*
 * Relays the component-shown event of the indexing dialog to GeneratingIndexDialog.onShown,
 * together with the dialog stored at construction.
 */
package com.views.generatingIndexProgress;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DialogShownListener extends ComponentAdapter {
    final GeneratingIndexDialog dialog;

    DialogShownListener(GeneratingIndexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        GeneratingIndexDialog.onShown(dialog);
    }
}
