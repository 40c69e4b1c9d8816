package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OwnerChangeListener implements ChangeListener {

    final FontManagerPanel target;

    OwnerChangeListener(FontManagerPanel fontManagerPanel) {
        super();
        target = fontManagerPanel;
    }
    @Override
    public final void stateChanged(final ChangeEvent ev) {
        // Discards the change event and calls FontManagerPanel's static handler for the panel
        // given at construction.
        FontManagerPanel.handleStateChanged(target);
    }
}
