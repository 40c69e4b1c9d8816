/*
 * A menu item, built from a Swing Action, that ignores all mouse input while it is disabled.
 */
package com.controllers.common;

import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;

class DisabledAwareMenuItem extends JMenuItem {
    final ContextMenuEventQueue queue;

    DisabledAwareMenuItem(ContextMenuEventQueue queue, Action undo) {
        super(undo);
        this.queue = queue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void processMouseEvent(MouseEvent e) {
        // Dropping the event skips the superclass handling, so no mouse listener sees it.
        if (this.isEnabled()) {
            super.processMouseEvent(e);
        }
    }
}
