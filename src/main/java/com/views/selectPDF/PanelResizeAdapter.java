/*
 * Sends resize events to PdfSelectionFrame.onComponentResized for the stored frame; moves, shows
 * and hides keep ComponentAdapter's empty defaults.
 */
package com.views.selectPDF;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PanelResizeAdapter extends ComponentAdapter {

    final PdfSelectionFrame owner;

    PanelResizeAdapter(final PdfSelectionFrame aThis) {

        this.owner = aThis;
    }

    @Override
    public final void componentResized(final ComponentEvent evt) {
        PdfSelectionFrame.onComponentResized(owner);
    }
}
