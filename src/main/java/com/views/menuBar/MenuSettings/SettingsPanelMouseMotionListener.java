/*
 * Passes each mouse move, event included, to FontManagerPanel.onMouseMoved; drags are not handled
 * because only mouseMoved is overridden.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;

class SettingsPanelMouseMotionListener extends java.awt.event.MouseMotionAdapter {

    final FontManagerPanel this$0;

    SettingsPanelMouseMotionListener(FontManagerPanel fontmanagerpanel) {
        this.this$0 = fontmanagerpanel;
    }

    public final void mouseMoved(MouseEvent mouseevent) {
        FontManagerPanel.onMouseMoved(this$0, mouseevent);
    }
}
