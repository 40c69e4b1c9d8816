/*
 * Sends mouse-exit events to PdfSelectionFrame.onMouseExited for the stored frame; every other
 * mouse event keeps MouseAdapter's empty default.
 */
package com.views.selectPDF;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMouseExitAdapter extends MouseAdapter {

    final PdfSelectionFrame owner;

    PanelMouseExitAdapter(final PdfSelectionFrame aThis) {

        this.owner = aThis;
    }

    @Override
    public final void mouseExited(final MouseEvent evt) {
        PdfSelectionFrame.onMouseExited(owner);
    }
}
