package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes mouse release events to the owner's release handler.
 */
class ResultsPanelReleaseListener extends MouseAdapter {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel release listener.
 *
 * @param q the owner
 */
ResultsPanelReleaseListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
 */
@Override public final void mouseReleased(final MouseEvent E) { EditResultsView.invokeRelease(owner, E); }
}
