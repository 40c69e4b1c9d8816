package com.views.selectPDF;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

/**
 * JMenuItem that cannot be activated when it's disabled.
 */
class DisabledAwareMenuItem extends JMenuItem {
    final ProjectMenu owner;

    /**
     * This custom JMenuItem cannot be activated when disabled.
     *
     * @param aThis the owning menu.
     */
    DisabledAwareMenuItem(final ProjectMenu aThis) {
        this.owner = aThis;
    }

    /**
     * Prevent interaction from the MenuItem when it's disabled.
     */
    @Override
    protected final void processMouseEvent(final MouseEvent evt) {
        // Mouse events are dropped while disabled, so a click cannot reach JMenuItem and fire its
        // action. Keyboard shortcuts and doClick do not pass through this method.
        if (isEnabled()) {
            super.processMouseEvent(evt);
        }
    }
}
