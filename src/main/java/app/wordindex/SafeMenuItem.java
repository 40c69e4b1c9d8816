/*
 * A menu item that discards every mouse event while it is disabled, before Swing's normal mouse
 * handling for the item runs.
 */
package app.wordindex;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

class SafeMenuItem extends JMenuItem {

    final WordLabelMenuController controller;

    SafeMenuItem(WordLabelMenuController controller, String text) {
        super(text);
        this.controller = controller;
    }

    @Override
    protected final void processMouseEvent(MouseEvent me) {
        if (isEnabled()) {
            super.processMouseEvent(me);
        }
    }
}
