package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMoveHandler extends MouseMotionAdapter {

    MouseMoveHandler(FontListSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        FontListSelector.onMouseMoved(this.selector);
    }

    final FontListSelector selector;
}
