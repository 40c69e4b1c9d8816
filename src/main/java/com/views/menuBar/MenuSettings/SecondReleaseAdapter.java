/*
 * Forwards each mouse release on the component it is attached to into
 * FontManagerPanel.handleSecondRelease, passing the panel given at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SecondReleaseAdapter extends MouseAdapter {

    final FontManagerPanel menuPanel;

    SecondReleaseAdapter(FontManagerPanel fmp) {
        this.menuPanel = fmp;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        FontManagerPanel.handleSecondRelease(menuPanel);
    }
}
