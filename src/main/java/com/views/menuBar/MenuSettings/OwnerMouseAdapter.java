package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OwnerMouseAdapter extends MouseAdapter {

    final FontManagerPanel target;

    OwnerMouseAdapter(FontManagerPanel fontManagerPanel) {
        super();
        target = fontManagerPanel;
    }
    @Override
    public final void mouseReleased(final MouseEvent ev) {
        // Reacts only to mouse release, forwarding to FontManagerPanel's static handler without
        // the event.
        FontManagerPanel.handleMouseReleased(target);
    }
}
