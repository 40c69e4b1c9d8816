/*
 * On each pointer move over its component, calls PdfSelectionFrame.callOnPointerMovedAlt without
 * passing coordinates. ControllerMouseMoveListener is the same except that it calls
 * callOnPointerMoved.
 */
package com.views.selectPDF;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * MouseMotionAdapter forwarding mouseMoved events to PdfSelectionFrame.
 */
class ControllerMouseMoveAdapter extends MouseMotionAdapter {

    final PdfSelectionFrame owner;

    ControllerMouseMoveAdapter(PdfSelectionFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        PdfSelectionFrame.callOnPointerMovedAlt(owner);
    }
}
