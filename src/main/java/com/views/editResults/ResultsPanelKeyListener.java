package com.views.editResults;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes key press events to the owner's key handler.
 */
class ResultsPanelKeyListener extends KeyAdapter {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel key listener.
 *
 * @param q the owner
 */
ResultsPanelKeyListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
 */
@Override public final void keyPressed(final KeyEvent E) { EditResultsView.invokeKey(owner, E); }
}
