package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Calls the owner's press handler when the mouse is pressed.
 */
class ResultsPanelPressListener extends MouseAdapter {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel press listener.
 *
 * @param q the owner
 */
ResultsPanelPressListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
 */
@Override public final void mousePressed(final MouseEvent E) { EditResultsView.invokePress(owner); }
}
