package com.views.editResults;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

/**
 * Menu item that ignores mouse events while disabled.
 */
class ResultsPanelMenuItem extends JMenuItem {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel menu item.
 *
 * @param q the owner
 * @param S the item text
 */
ResultsPanelMenuItem(final EditResultsView q, final String S) { super(S); owner = q; }

/* (non-Javadoc)
 * @see javax.swing.JMenuItem#processMouseEvent(java.awt.event.MouseEvent)
 */
@Override protected final void processMouseEvent(final MouseEvent EVENT) { if(isEnabled())super.processMouseEvent(EVENT); }
}
