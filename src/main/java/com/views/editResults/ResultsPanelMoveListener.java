package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Calls the owner's move handler when the mouse moves.
 */
class ResultsPanelMoveListener extends MouseMotionAdapter {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel move listener.
 *
 * @param q the owner
 */
ResultsPanelMoveListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.MouseMotionAdapter#mouseMoved(java.awt.event.MouseEvent)
 */
@Override public final void mouseMoved(final MouseEvent E) { EditResultsView.invokeMove(owner); }
}
