package com.views.selectPDF;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

class EnabledMenuItem extends JMenuItem {

    final ProjectMenu owner;

    EnabledMenuItem(final ProjectMenu aThis) {

        this.owner = aThis;
    }

    /**
     * Ensures that this class can ONLY be activated when it's Enabled.
     */
    @Override
    protected final void processMouseEvent(final MouseEvent evt) {
        // Same guard as DisabledAwareMenuItem: mouse input is swallowed while disabled, and other
        // ways of activating the item are not affected.
        if (isEnabled()) {
            super.processMouseEvent(evt);
        }
    }
}
