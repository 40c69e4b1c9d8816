/*
 * Reacts only to mouse releases, calling FontManagerPanel.onMouseReleased without the event, so
 * the release position is not passed on.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;

class SettingsPanelMouseListener extends java.awt.event.MouseAdapter {

    final FontManagerPanel this$0;

    SettingsPanelMouseListener(FontManagerPanel fontmanagerpanel) {
        this.this$0 = fontmanagerpanel;
    }

    public final void mouseReleased(MouseEvent mouseevent) {
        FontManagerPanel.onMouseReleased(this$0);
    }
}
