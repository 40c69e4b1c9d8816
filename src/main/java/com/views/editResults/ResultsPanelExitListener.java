package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Calls the owner's mouse leave handler when the mouse exits.
 */
class ResultsPanelExitListener extends MouseAdapter {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel exit listener.
 *
 * @param q the owner
 */
ResultsPanelExitListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
 */
@Override public final void mouseExited(final MouseEvent E) { EditResultsView.invokeMouseLeave(owner); }
}
