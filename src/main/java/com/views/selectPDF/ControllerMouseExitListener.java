/*
 * Notifies the stored PdfSelectionFrame when the pointer leaves the component this adapter is
 * attached to. All other mouse events keep MouseAdapter's empty defaults.
 */
package com.views.selectPDF;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter forwarding mouseExited events to PdfSelectionFrame.
 */
class ControllerMouseExitListener extends MouseAdapter {

    final PdfSelectionFrame owner;

    ControllerMouseExitListener(PdfSelectionFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        PdfSelectionFrame.callOnPointerExited(owner);
    }
}
