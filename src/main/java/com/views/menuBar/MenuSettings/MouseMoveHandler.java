/*
 * Each mouse movement over the watched component calls FontChooserDialog.onMouseMoved for the
 * stored dialog; pointer coordinates are not passed on.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMoveHandler extends MouseMotionAdapter {

    MouseMoveHandler(FontChooserDialog selector) {
        this.selector = selector;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        FontChooserDialog.onMouseMoved(this.selector);
    }

    final FontChooserDialog selector;
}
