package com.views.editResults;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes key typed events to the owner's key handler.
 */
class ResultsDialogKeyListener extends KeyAdapter {
/** The owner. */
final CancelableDialog owner;

/**
 * Instantiates a new results dialog key listener.
 *
 * @param q the owner
 */
ResultsDialogKeyListener(final CancelableDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.KeyAdapter#keyTyped(java.awt.event.KeyEvent)
 */
@Override public final void keyTyped(final KeyEvent E) { CancelableDialog.invokeKeyTyped(owner, E); }
}
