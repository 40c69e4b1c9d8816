/*
 * On each pointer move over its component, calls PdfSelectionFrame.callOnPointerMoved for the
 * stored frame. The MouseEvent is not passed on, and drag events are ignored.
 */
package com.views.selectPDF;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * MouseMotionAdapter that forwards mouseMoved events to PdfSelectionFrame.
 */
class ControllerMouseMoveListener extends MouseMotionAdapter {

    final PdfSelectionFrame owner;

    ControllerMouseMoveListener(PdfSelectionFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        PdfSelectionFrame.callOnPointerMoved(owner);
    }
}
