/*
 * Sends focus-gained events to PdfSelectionFrame.onFocusGained for the stored frame; focus-lost
 * keeps FocusAdapter's empty default.
 */
package com.views.selectPDF;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PanelFocusAdapter extends FocusAdapter {

    final PdfSelectionFrame owner;

    PanelFocusAdapter(final PdfSelectionFrame aThis) {

        this.owner = aThis;
    }

    @Override
    public final void focusGained(final FocusEvent evt) {
        PdfSelectionFrame.onFocusGained(owner);
    }
}
