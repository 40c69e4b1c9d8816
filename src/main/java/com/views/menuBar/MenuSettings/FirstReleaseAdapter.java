/*
 * Forwards each mouse release on the component it is attached to into
 * FontManagerPanel.handleFirstRelease, passing the panel given at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FirstReleaseAdapter extends MouseAdapter {

    final FontManagerPanel menuPanel;

    FirstReleaseAdapter(FontManagerPanel fmp) {
        this.menuPanel = fmp;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        FontManagerPanel.handleFirstRelease(menuPanel);
    }
}
